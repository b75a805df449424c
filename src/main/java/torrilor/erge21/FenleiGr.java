/*
 * Category section view that builds itself from a callback. FenLeiinitUI inflates the layout the
 * callback names, fills the heading text, loads an image through the app's shared Volley
 * ImageLoader, and fills a grid from the callback's map list. A grid tap goes back to the same
 * callback as its position. setongridlayoutlister must be called before FenLeiinitUI, since every
 * step there reads from that callback.
 */
package torrilor.erge21;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import torrilor.erge21.fragment.FenleiGridViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class FenleiGr extends LinearLayout {

    private View view;
    private Context mcontext;
    private ImageLoader imageLoader;
    private NetworkImageView mimageview;
    private GridView mgridview;
    private TextView mtextview;
    private LayoutGridV.setgridlayoutlister msetgridlayoutlister;

    public FenleiGr(Context context) {
        this(context, null);
    }

    public FenleiGr(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Construction only keeps the context; no layout exists until FenLeiinitUI inflates one.
     */
    public FenleiGr(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mcontext = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    /**
     * Inflating into this view adds the layout's root as a child, so calling this twice stacks a
     * second copy.
     */
    public void FenLeiinitUI()
    {
        view = View.inflate(mcontext, msetgridlayoutlister.getlayout(), this);
        mtextview = view.findViewById(R.id.mtextView);
        mimageview = view.findViewById(R.id.mimageview);
        mgridview = view.findViewById(R.id.share_grroup);
        mtextview.setText(msetgridlayoutlister.gettextviewdata());
        // The loader is fetched once and kept, so later calls reuse the same instance.
        if (imageLoader == null) {
            imageLoader = ApplicationContr.getInstance().getImageLoader();
        }
        mimageview.setImageUrl("http://media.example/yongpin.png", imageLoader);
        FenleiGridViewAdapter madpter= new FenleiGridViewAdapter(mcontext,msetgridlayoutlister.gethashmapdata());
        mgridview.setAdapter(madpter);
       mgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
           @Override
           public void onItemClick(AdapterView<?> parent, View view, int positon, long id) {
               /* 把点击位置交给回调处理 */
               msetgridlayoutlister.onclick(positon);

           }
       });
    }
    /**
     * Takes the interface declared in LayoutGridV, not the one nested in this class.
     */
    public  void setongridlayoutlister(LayoutGridV.setgridlayoutlister listner)
    {
        msetgridlayoutlister =listner;
    }
    public  interface setgridlayoutlister {
        ArrayList<HashMap> gethashmapdata();
         int getlayout();
         String  gettextviewdata();
        void onclick(int position);
    }
}
