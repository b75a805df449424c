/*
 * Feedback screen whose submit button shows a brief thank-you toast and then finishes the
 * activity.
 */
package torrilor.erge21;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class FeedBack  extends Activity {
    EditText help_feedback = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jianyiactivity);


        // Both ids must exist in jianyiactivity; findViewById returns null for a missing one, and
        // the listener call below would then fail.
        Button but_help_feedback = this.findViewById(R.id.but_help_feedback);
        help_feedback = this.findViewById(R.id.help_feedback);
        but_help_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An exception while showing the toast or closing is caught and printed, so the
                // tap never crashes the screen.
                try {
                    String prompt = "感谢您的反馈。";
                    Toast.makeText(FeedBack.this, prompt,
                            Toast.LENGTH_SHORT).show();
                    finish();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }
}
