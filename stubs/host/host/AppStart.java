/*
 * The app's start here, where Robolectric is the host: it brings up the shop server replacement
 * (stubs/java/backend) on a free loopback port, opens the app at its launcher, SplashActivity, lets
 * it route and prints each screen it reaches. The system property "steps" may name what a user
 * does next, one of:
 *   login <mobile> <password> | register <name> <email> <mobile> <password> | skip
 * Run it with: mvn -q test -Dtest=AppStart [-Dsteps="login 9876543210 secret1"]
 */
package host;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import backend.ShopServer;

import com.lanlevio.architenterprise.R;
import com.lanlevio.architenterprise.activity.LoginActivity;
import com.lanlevio.architenterprise.activity.MainActivity;
import com.lanlevio.architenterprise.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        ShopServer server = new ShopServer(Paths.get("stubs/data/shop.json"));
        server.start(0);
        System.setProperty("api.base.url", server.baseUrl());
        Device device = new Device();
        device.launch(SplashActivity.class);
        print("opened " + SplashActivity.class.getSimpleName());
        device.waitFor(() -> !(device.top() instanceof SplashActivity));
        print("reached " + device.top().getClass().getSimpleName());

        String[] step = System.getProperty("steps", "").trim().split("\\s+");
        if (device.top() instanceof LoginActivity && step.length > 0 && !step[0].isEmpty()) {
            Activity login = device.top();
            if (step[0].equals("login")) {
                type(login, R.id.edt_mobile, step[1]);
                type(login, R.id.edt_password, step[2]);
            } else if (step[0].equals("register")) {
                login.findViewById(R.id.relative_register_title).performClick();
                type(login, R.id.edt_name, step[1]);
                type(login, R.id.edt_email, step[2]);
                type(login, R.id.edt_mobile, step[3]);
                type(login, R.id.edt_password, step[4]);
            }
            login.findViewById(step[0].equals("skip") ? R.id.txt_skip : R.id.btn_login).performClick();
            // The login screen's message shows for a few seconds only, so it is kept while waiting.
            String[] shown = {""};
            try {
                device.waitFor(() -> {
                    if (!snackbar(login).isEmpty()) {
                        shown[0] = snackbar(login);
                    }
                    return device.top() instanceof MainActivity;
                });
            } catch (AssertionError stayed) {
                print("stayed on LoginActivity: " + shown[0]);
                return;
            }
            RecyclerView grid = device.top().findViewById(R.id.relative_product_list);
            device.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
            print(step[0] + " -> reached MainActivity, home grid shows " + grid.getAdapter().getItemCount() + " products");
        }
        server.stop();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String snackbar(Activity activity) {
        View text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? "" : ((android.widget.TextView) text).getText().toString();
    }

    private static void print(String line) {
        System.out.println("[app] " + line);
    }
}
