/*
 * Non-instantiable holder for a random UUID string helper.
 */
package quatedor.tuan.tranminh;

import java.util.UUID;

public class StringUtils {

    private StringUtils(){

    }
    public static String RandomUUID(){
        return UUID.randomUUID().toString();
    }
}
