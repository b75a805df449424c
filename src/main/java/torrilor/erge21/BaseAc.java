/*
 * Hosts the bottom playback-control fragment and connects it to PlayService. onCreate adds a
 * QuickControlsFragment to the bottom container. A subclass then calls allowBindService, and once
 * the service connects, this activity registers a listener on it and marks the binding open. That
 * listener forwards progress and track changes to onPublish and onChange, which update the
 * fragment. allowUnbindService releases the binding only after a connection was made.
 */
package torrilor.erge21;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import torrilor.erge21.fragment.QuickControlsFragment;
import torrilor.erge21.services.PlayService;

public class BaseAc extends FragmentActivity {

    Intent mintent;
    //播放控制的Fragment
    public QuickControlsFragment fragment;
    //服务
    public PlayService   mPlayService;
    /**
     * Set to 1 in onServiceConnected and back to 0 after unbinding, so allowUnbindService never
     * unbinds a connection that was not made or was already released.
     */
    private int playservice_isopen = 0;
    private ProgressBar loading;
    private LinearLayout msecfllayout;
    /**
     * Creates a new QuickControlsFragment on every call and adds it to bottom_container, and the
     * fragment field points at the latest one. Pending transactions are run at once so the
     * fragment is attached before this method returns.
     */
    public void showQuickControl(boolean withAnim) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        fragment = QuickControlsFragment.newInstance();
        ft.add(torrilor.erge21.R.id.bottom_container,fragment);
        ft.commit();
        //立即执行上面的事务
        fragmentManager.executePendingTransactions();


    }

    /**
     * Looks the view up on each call, so it works only after a layout containing secfllayout has
     * been set; GONE also removes it from layout rather than just hiding it.
     */
    public void showsecflayout(boolean show) {
        msecfllayout = findViewById(R.id.secfllayout);
        if (show)
        {
            msecfllayout.setVisibility(View.VISIBLE);
        }
        else
        {
            msecfllayout.setVisibility(View.GONE);

        }
    }
    public void showloading(boolean show) {
        loading = findViewById(R.id.loading);
        if (show)
        {
            loading.setVisibility(View.VISIBLE);

        }
        else
        {
            loading.setVisibility(View.GONE);

        }
    }



    /**
     * BIND_AUTO_CREATE creates PlayService if it is not already running; the result arrives later,
     * in mPlayServiceConnection.
     */
    public  void allowBindService() {
        mintent= new Intent(BaseAc.this, PlayService.class);
        bindService(
               mintent,    //启动指定服务的Intent
                mPlayServiceConnection, //数据返回时用的ServiceConnection
                Service.BIND_AUTO_CREATE                        //需要创建时自动创建

        );
    }

    public  void allowUnbindService() {

        if (mPlayServiceConnection!=null)
        {   if (playservice_isopen==1)
        {
            unbindService(mPlayServiceConnection);
            playservice_isopen = 0;
         }
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }



      public void initData() {
          showQuickControl(false);

      }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds what onResume bound: with no client left, the service and the listener it holds go.
        allowUnbindService();
    }

    private ServiceConnection mPlayServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            mPlayService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast assumes the binder comes from PlayService in this process. After the
            // listener is registered, the current playing position is pushed at once, so the
            // controls match the service without waiting for the next change.
            PlayService.PlayBinder binder = (PlayService.PlayBinder) service;
            mPlayService = binder.getService();
            mPlayService.setOnMusicEventListener(mMusicEventListener);
            playservice_isopen = 1;
            onChange(mPlayService.getPlayingPosition());
        }
    };

    //回调类，用于处理播放、换曲等等状态操作
    private PlayService.OnMusicEventListener mMusicEventListener = new PlayService.OnMusicEventListener() {
        @Override
        public void onPublish(int progress) {
          BaseAc.this.onPublish( progress);
        }

        @Override
        public void onChange(int position) {
            BaseAc.this.onChange( position);
        }

        @Override
        public void changefmcontroltitle() {
            // Unlike onPublish and onChange, this callback checks for a missing fragment before
            // refreshing the title.
            if (fragment != null) {
                fragment.inittvplaytitle();
            }

        }
    };

    public void onPublish(int progress) {
        fragment.setProgress(progress);
    }

    /**
     * A negative position, such as -1, returns before touching the fragment; any other value goes
     * to fragment.onPlay.
     */
    public void onChange(int position) {
        if (position < 0) {
            return;
        }
        fragment.onPlay(position);
    }
}
