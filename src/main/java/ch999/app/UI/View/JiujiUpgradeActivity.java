package ch999.app.UI.View;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ch999.jiujibase.model.UpdateBean;
import com.google.gson.Gson;

/** The upgrade screen; it gets the UpdateBean as Gson JSON in the "updateBean" extra. */
public class JiujiUpgradeActivity extends Activity {

    public static void start(Context context, UpdateBean bean) {
        Intent intent = new Intent(context, JiujiUpgradeActivity.class);
        intent.putExtra("updateBean", new Gson().toJson(bean));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
