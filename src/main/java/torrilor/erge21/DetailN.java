/*
 * Stores Zu records in the news table of NewsDBHelp's database, with insert, delete by biaoti,
 * paged reads and an existence check. Each method opens the database, runs one statement and
 * closes it again, so no connection is held between calls.
 */
package torrilor.erge21;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import torrilor.erge21.mdoel.Zu;

import java.util.ArrayList;
import java.util.List;

public class DetailN {
    private NewsDBHelp helper ;

    /**
     * Both getters are called once, so the database is opened, and created if the helper needs to,
     * when this object is built rather than on first use.
     */
    public DetailN(Context context){
        helper = new NewsDBHelp(context);
        helper.getReadableDatabase();
        helper.getWritableDatabase();
    }

    public void insertDetsilNews(Zu news){
        SQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL("insert into news(biaoti,fenlei,zishu,Zu,nianji)values(?,?,?,?,?)",new String[]{news.getBiaoti(),news.getFenlei(),news.getZishu(),news.getZuowen(),news.getNianji()});
        db.close();
    }

    public void  del(String biaoti){
        SQLiteDatabase db = helper.getReadableDatabase();
        db.execSQL("delete from news where biaoti = ?",new Object[]{biaoti});
        db.close();
    }
    public List<Zu> findSelected(int begin,int count){
        SQLiteDatabase db = helper.getReadableDatabase();
        // SQLite reads LIMIT a,b as offset a, count b. So begin 20 with count 10 returns the 21st
        // to 30th rows, in whatever order SQLite yields them, since there is no ORDER BY.
        String sql ="select * from news LIMIT "+begin+","+count;
        Cursor c = db.rawQuery(sql,null);
        List<Zu>list = new ArrayList<>();
        while (c.moveToNext()){
            Zu news = new Zu();
            news.setBiaoti(c.getString(c.getColumnIndex("biaoti")));
            news.setFenlei(c.getString(c.getColumnIndex("fenlei")));
            news.setZishu(c.getString(c.getColumnIndex("zishu")));
            news.setZuowen(c.getString(c.getColumnIndex("Zu")));
            news.setNianji(c.getString(c.getColumnIndex("nianji")));
            list.add(news);
        }
        c.close();
        db.close();
        return list;
    }

    public Boolean findCollection(String title){

        SQLiteDatabase db = helper.getReadableDatabase();

        Cursor c=  db.rawQuery("select * from news where biaoti = ?", new String[]{title});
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



}
