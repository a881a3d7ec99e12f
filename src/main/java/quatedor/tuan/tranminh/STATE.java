/*
 * Names the three stages of a start, configuration and end sequence.
 */
package quatedor.tuan.tranminh;

enum STATE {
    START, PROCESS_CONFIG, END
}
