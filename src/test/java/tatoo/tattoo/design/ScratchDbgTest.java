package tatoo.tattoo.design;
import android.os.Looper; import android.os.SystemClock;
import com.app.tattto.SplashActivity;
import org.junit.Test; import org.junit.runner.RunWith;
import org.robolectric.*; import java.time.Duration;
import static org.robolectric.Shadows.shadowOf;
@RunWith(RobolectricTestRunner.class)
public class ScratchDbgTest {
  @Test public void t() {
    System.out.println("DBG t0 " + SystemClock.uptimeMillis());
    SplashActivity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
    System.out.println("DBG t1 " + SystemClock.uptimeMillis() + " " + shadowOf(a).peekNextStartedActivity());
    for (int i = 0; i < 30; i++) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      if (shadowOf(a).peekNextStartedActivity() != null) { System.out.println("DBG started at " + SystemClock.uptimeMillis()); break; } }
  }
}
