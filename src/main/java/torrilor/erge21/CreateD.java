/*
 * Collects getBiaoti() of every entry in mzuowen, in order, into a new list; an empty input gives
 * an empty list.
 */
package torrilor.erge21;

import torrilor.erge21.mdoel.Zu;

import java.util.ArrayList;
import java.util.List;

public class CreateD {

     public  static List<String> createUpdateData(int currentPage, int pageSize,ArrayList<Zu> mzuowen) {
        List<String> list = new ArrayList<>();
        for (int i=0;i <mzuowen.size();i++)
        {
            list.add(mzuowen.get(i).getBiaoti());
        }
        return  list;
        }

}
