package quatedor.tuan.tranminh;

/**
 * The page shown: the collection list, a collection's grid, or one photo.
 */
public enum CurrentPage {
    MAINT, MONTH_GROUP, SINGLE_VIEW
}
