/*
 * Full-screen activity that shows a pager with one BendStroeFragment per entry of topics, plus a
 * banner ad. onCreate sets the layout, builds the pager in init, then finds bannerContainer and
 * loads an ad into it. The ad callbacks show or hide that container. PlayService is bound each
 * time the activity resumes, and onDestroy releases the banner before the base class unbinds the
 * service.
 */
package torrilor.erge21;

import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import torrilor.erge21.fragment.lazyloadfragment.BendStroeFragment;
import torrilor.erge21.fragment.lazyloadfragment.FmPagerAdapter;
import torrilor.erge21.serializable.tingshulist;
import torrilor.erge21.utils.readjson;

import java.util.ArrayList;
import java.util.List;

public class BendSto extends BaseAc  implements UnifiedBannerADListener {
    /**
     * Switches between the loading spinner and the secfllayout content, and showing one always
     * hides the other. It sets this class's own loading and msecfllayout fields, not the base
     * class's private ones.
     */
    @Override
    public void showsecflayout(boolean show) {
        loading = findViewById(R.id.loading);
        msecfllayout = findViewById(R.id.secfllayout);

        if (show)
        {
            loading.setVisibility(View.GONE);
            msecfllayout.setVisibility(View.VISIBLE);

        }
        else
        {
            loading.setVisibility(View.VISIBLE);
            msecfllayout.setVisibility(View.GONE);

        }
    }
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public  int position;//接收传过来的参数
    private readjson  mreadjson;
    public List<tingshulist> datalist = new ArrayList<tingshulist>();

    private CenterShowHorizont mScrollView;
    private ProgressBar loading;
    private ViewPager mViewPager ;
    private LinearLayout msecfllayout;
    private final int middlePadding = 20;
    private RelativeLayout ll_layout;
    ArrayList localArrayList=new ArrayList();
    /**
     * Only its length is used: init creates one tab and one page per entry, so with one entry
     * there is a single page.
     */
    public String[] topics =new String[]{""};
    ViewGroup bannerContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.sec_flactivity);
        init();
        // bannerContainer must be found before getBanner runs, because getBanner adds the banner
        // view into it.
        bannerContainer= this.findViewById(R.id.bannerContainer);
        this.getBanner().loadAD();


    }

    @Override
    protected void onResume() {
        super.onResume();
        allowBindService();

    }

    @Override
    protected void onDestroy() {
        // The banner view is destroyed before super.onDestroy, which in BaseAc unbinds the play
        // service.
        this.bv.destroy();
        super.onDestroy();
    }

    public void  init(){
        // Falls back to 0 when the launching intent carries no "position" extra.
        position = getIntent().getIntExtra("position",0);
        viewPager= findViewById(R.id.secviewpager);
        tabLayout = findViewById(R.id.tablayout);
        tabLayout.setVisibility(View.GONE);
        viewPager.setOffscreenPageLimit(1);
        for(int i=0;i<topics.length;i++)
        {
            tabLayout.addTab(tabLayout.newTab());//每个主题添加一个tab
            fragments.add(new BendStroeFragment());
        }
        viewPager.setAdapter(new FmPagerAdapter(fragments,getSupportFragmentManager()));
        // setupWithViewPager rebuilds the tab list from the adapter's pages, so the tab count
        // follows fragments rather than the tabs added in the loop.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }



    UnifiedBannerView bv;
    String posId;


    /**
     * Reuses the existing banner when it was built for the same placement id. Otherwise it removes
     * and destroys the old view and builds a new one sized by getUnifiedBannerLayoutParams. The
     * posId field remembers which id the current view belongs to, and the local posId shadows it.
     */
    private UnifiedBannerView getBanner() {

        String posId= "YOUR_BANNER_POS_ID";
        if (this.bv != null && this.posId.equals(posId)) {
            return this.bv;
        }
        if (this.bv != null) {
            this.bannerContainer.removeView(this.bv);
            this.bv.destroy();
        }

        this.posId = posId;
        this.bv = new UnifiedBannerView(this,"YOUR_APP_ID",posId,this);
        ViewGroup.LayoutParams params = this.getUnifiedBannerLayoutParams();
        this.bannerContainer.addView(this.bv, params);
        return this.bv;
    }



    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
        Point screenSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(screenSize);
        // The width is the full screen width and the height keeps a 6.4:1 ratio: a 1080-pixel-wide
        // screen gives round(1080 / 6.4) = round(168.75) = 169 pixels.
        return new FrameLayout.LayoutParams(screenSize.x, Math.round(screenSize.x / 6.4F));
    }

    /**
     * With no ad to show, the container is collapsed so it takes no space; onADReceive and
     * onADExposure make it visible again.
     */
    @Override
    public void onNoAD(AdError adError) {
        bannerContainer.setVisibility(View.GONE);
    }

    @Override
    public void onADReceive() {
        bannerContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onADExposure() {
        bannerContainer.setVisibility(View.VISIBLE);

    }

    @Override
    public void onADClosed() {

    }

    @Override
    public void onADClicked() {

    }

    @Override
    public void onADLeftApplication() {

    }

    @Override
    public void onADOpenOverlay() {

    }

    @Override
    public void onADCloseOverlay() {

    }
}
