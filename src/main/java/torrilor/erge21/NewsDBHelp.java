package torrilor.erge21;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The one database of DetailN and DetailTi: news holds the columns of both stores, history the
 * tracks that were played.
 */
public class NewsDBHelp extends SQLiteOpenHelper {

    public NewsDBHelp(Context context) {
        super(context, "news.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table news(id integer primary key autoincrement,biaoti text,fenlei text,zishu text,Zu text,nianji text,"
                + "threefenlei text,tupian text,content text,yinpin text,position text)");
        db.execSQL("create table history(id integer primary key autoincrement,threefenlei text,tupian text,content text,yinpin text,position text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
