/*
 * Search header view: a tap on the search icon toggles an edit box and the soft keyboard, and a
 * search action from that box hands its text to a registered callback. search_flag tracks whether
 * the box is showing, and the click handler and hideeditsearch keep it in step. The view must live
 * in an Activity context and have its callback set before the user searches.
 */
package torrilor.erge21;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CeshiV extends LinearLayout {
    private ImageView msearch;
    private EditText edit_search;
    private  boolean  search_flag = false;
    private  seteditsearchlister  mseteditsearchlister;
    private Context mcontext;
    public CeshiV(Context context) {
        this(context,null);
    }

    public CeshiV(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * The shorter constructors chain here, so every instance inflates frame_header into itself and
     * wires both listeners.
     */
    public CeshiV(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mcontext =context;

        View view = View.inflate(context, R.layout.frame_header, this);
        edit_search = view.findViewById(R.id.edit_search);
        msearch = view.findViewById(R.id.search_bar);

        edit_search.setOnEditorActionListener(moneidtoractionlisterner);
        msearch.setOnClickListener(monclicklister);
    }
    public void setoneditsearchlister(seteditsearchlister listner) {

        mseteditsearchlister =listner;
    }

    /**
     * Resets search_flag so the next icon tap opens the box again instead of closing it.
     */
    public void hideeditsearch() {
      edit_search.setVisibility(GONE);
        search_flag =false;
        edit_search.clearFocus();
    }

    private OnClickListener monclicklister = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if(!search_flag){    //如果搜索框隐藏
                edit_search.setVisibility(VISIBLE);         //显示搜索框
                edit_search.setBackgroundResource(R.color.white);  //设置搜索框背景色
                search_flag = true;
                // Focusability is turned on before requestFocus, because a view that cannot take
                // focus ignores the request and the keyboard would have nothing to attach to.
                edit_search.setFocusable(true);
                edit_search.setFocusableInTouchMode(true);
                edit_search.requestFocus();
                //弹出键盘
                InputMethodManager inputManager =
                        (InputMethodManager)edit_search.getContext().
                                getSystemService(Context.INPUT_METHOD_SERVICE);

                inputManager.showSoftInput(edit_search, 0);

            } else {//如果搜索框处于显示状态
                edit_search.setVisibility(GONE);//隐藏搜索框
                search_flag = false;
                edit_search.clearFocus();
                InputMethodManager imm = (InputMethodManager) mcontext.getSystemService(Context.INPUT_METHOD_SERVICE);
                // The cast assumes the context is an Activity; the keyboard is dismissed from the
                // decor view's window token.
                Activity aty =(Activity) mcontext;
                //隐藏键盘
               imm.hideSoftInputFromWindow(aty.getWindow().getDecorView().getWindowToken(), 0);
            }
        }
    };


    private TextView.OnEditorActionListener moneidtoractionlisterner = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Fires only when a key event comes with the action. setoneditsearchlister must have
            // been called first.
            if ((actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) && event != null) {
          mseteditsearchlister.onclick(v.getText().toString());
}
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs after the callback.
            return false;
        }
    };
    public  interface  seteditsearchlister
    {
        public   void onclick(String text);
    }
}
