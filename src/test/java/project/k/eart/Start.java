/*
 * Lets the app be launched from the build command and its ranking read on standard output, as a
 * single JUnit test. Preferences are committed before the activity is built, and the launched
 * class comes from the package manager's launch intent rather than a fixed class. Each printed
 * line joins one rank's label, score and date with tabs, tagging red views.
 */
package project.k.eart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as its launcher does: mvn -B test -Dtest=Start -Dnow=2 -Ds1t=300 -Ds1d=2026/12/16
 * Stores each given s1t..s5t and s1d..s5d, opens the launcher activity and prints its rows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		for (int i = 1; i <= 5; i++) {
			// A property that is absent leaves its key unwritten, while a non-numeric score makes
			// parseInt throw and fails the run.
			String score = System.getProperty("s" + i + "t");
			String text = System.getProperty("s" + i + "d");
			if (score != null) {
				editor.putInt("s" + i + "t", Integer.parseInt(score));
			}
			if (text != null) {
				editor.putString("s" + i + "d", text);
			}
		}
		editor.commit();

		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		String now = System.getProperty("now");
		if (now != null) {
			// Without -Dnow the intent carries no "now" extra.
			intent.putExtra("now", Integer.parseInt(now));
		}
		// asSubclass throws ClassCastException if the launch component is not an Activity.
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();

		for (int[] row : RankingTest.ROWS) {
			StringBuilder line = new StringBuilder();
			for (int id : row) {
				TextView view = (TextView) activity.findViewById(id);
				// trim then drops the last tab, so with now=1 the first line starts "1st (red)"
				// followed by a tab and the red score.
				line.append(view.getText()).append(view.getCurrentTextColor() == Color.RED ? " (red)\t" : "\t");
			}
			System.out.println(line.toString().trim());
		}
		ViewGroup layout = (ViewGroup) activity.findViewById(R.id.layout);
		// The layout must have at least one child, because getChildAt on an empty layout yields
		// null here.
		System.out.println("last child of layout: " + layout.getChildAt(layout.getChildCount() - 1).getClass().getName());
	}
}
