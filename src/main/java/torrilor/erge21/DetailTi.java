/*
 * Reads and writes tingshulist records in two tables of NewsDBHelp's database. The news table has
 * insert, delete, clear-all, full and paged reads and a three-field existence check. The history
 * table has insert, a paged read and a two-field existence check. Every method opens the database
 * for one statement and closes it before returning, and each record maps through the same five
 * columns.
 */
package torrilor.erge21;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import torrilor.erge21.serializable.tingshulist;

import java.util.ArrayList;
import java.util.List;

public class DetailTi {
    private NewsDBHelp helper ;

    /**
     * Calling both getters opens the database at construction, so any setup by the helper happens
     * here rather than inside the first query.
     */
    public DetailTi(Context context){
        helper = new NewsDBHelp(context);
        helper.getReadableDatabase();
        helper.getWritableDatabase();
    }

    public void insertDetsilNews(tingshulist news){
        SQLiteDatabase db = helper.getWritableDatabase();
        // All five values are bound as strings in the same order as the column list, so position
        // is stored as text.
        db.execSQL("insert into news(threefenlei,tupian,content,yinpin,position)values(?,?,?,?,?)",new String[]{news.getThreefenlei(),news.getTupian(),news.getContent(),news.getYinpin(),news.getPosition()});
        db.close();
    }
    /**
     * Writes the same five fields into history instead of news. Nothing here checks for an
     * existing row, so findhistoryCollection is the way to test first.
     */
    public void insertDetsilHistroy(tingshulist Histroy){
        SQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL("insert into history(threefenlei,tupian,content,yinpin,position)values(?,?,?,?,?)",new String[]{Histroy.getThreefenlei(),Histroy.getTupian(),Histroy.getContent(),Histroy.getYinpin(),Histroy.getPosition()});
        db.close();
    }
    public void del(String biaoti){
        SQLiteDatabase db = helper.getReadableDatabase();
        db.execSQL("delete from news where biaoti = ?",new Object[]{biaoti});
        db.close();
    }
    /**
     * Removes every row of news and leaves history untouched.
     */
    public void delall(){
        SQLiteDatabase db = helper.getReadableDatabase();
        db.execSQL("delete from news");
        db.close();
    }


    public List<tingshulist> findallSelected(){
        SQLiteDatabase db = helper.getReadableDatabase();
        String sql ="select * from news";
        Cursor c = db.rawQuery(sql,null);
        List<tingshulist>list = new ArrayList<>();
        while (c.moveToNext()){
            tingshulist news = new tingshulist();
            news.setThreefenlei(c.getString(c.getColumnIndex("threefenlei")));
            news.setTupian(c.getString(c.getColumnIndex("tupian")));
            news.setContent(c.getString(c.getColumnIndex("content")));
            news.setYinpin(c.getString(c.getColumnIndex("yinpin")));
            news.setPosition(c.getString(c.getColumnIndex("position")));
            list.add(news);
        }
        c.close();
        db.close();
        return list;
    }


    /**
     * Uses the same mapping as findallSelected, but LIMIT begin,count pages the result. For
     * example, begin 0 with count 15 yields up to the first 15 rows, and fewer or none past the
     * end of the table.
     */
    public List<tingshulist> findSelected(int begin,int count){
        SQLiteDatabase db = helper.getReadableDatabase();
        String sql ="select * from news LIMIT "+begin+","+count;
        Cursor c = db.rawQuery(sql,null);
        List<tingshulist>list = new ArrayList<>();
        while (c.moveToNext()){
            tingshulist news = new tingshulist();
            news.setThreefenlei(c.getString(c.getColumnIndex("threefenlei")));
            news.setTupian(c.getString(c.getColumnIndex("tupian")));
            news.setContent(c.getString(c.getColumnIndex("content")));
            news.setYinpin(c.getString(c.getColumnIndex("yinpin")));
            news.setPosition(c.getString(c.getColumnIndex("position")));
            list.add(news);
        }
        c.close();
        db.close();
        return list;
    }

    /**
     * True only when one row matches all three values at once; the arguments are bound, so quotes
     * in them need no escaping.
     */
    public Boolean findCollection(String threefenlei, String content, String position){

        SQLiteDatabase db = helper.getReadableDatabase();
        String sql = "select * from news where threefenlei = ? and content= ?  and position= ? ";
        Cursor c=  db.rawQuery(sql, new String[]{threefenlei, content, position});
        //判断是是否存在
        if(c.getCount()>0)
        {c.close();  db.close();
            return true;
        }
        else
        {
            c.close();  db.close();
            return false;
        }
    }
    /**
     * Matches history on threefenlei and content only, so two entries that differ just in position
     * count as the same.
     */
    public Boolean findhistoryCollection(String threefenlei, String content){

        SQLiteDatabase db = helper.getReadableDatabase();
        String sql = "select * from history where threefenlei = ?  and content = ?";
        Cursor c=  db.rawQuery(sql, new String[]{threefenlei, content});
        //判断是是否存在
        if(c.getCount()>0)
        {c.close();  db.close();
            return true;
        }
        else
        {
            c.close();  db.close();
            return false;
        }
    }

    /**
     * Pages history the same way findSelected pages news; with no ORDER BY, the order is whatever
     * SQLite returns.
     */
    public List<tingshulist> findhistorySelected(int begin,int count){
        SQLiteDatabase db = helper.getReadableDatabase();
        String sql ="select * from history LIMIT "+begin+","+count;
        Cursor c = db.rawQuery(sql,null);
        List<tingshulist>list = new ArrayList<>();
        while (c.moveToNext()){
            tingshulist news = new tingshulist();
            news.setThreefenlei(c.getString(c.getColumnIndex("threefenlei")));
            news.setTupian(c.getString(c.getColumnIndex("tupian")));
            news.setContent(c.getString(c.getColumnIndex("content")));
            news.setYinpin(c.getString(c.getColumnIndex("yinpin")));
            news.setPosition(c.getString(c.getColumnIndex("position")));
            list.add(news);
        }
        c.close();
        db.close();
        return list;
    }



}
