/*
 * Exercises the Ranking activity under Robolectric, reading its TextViews by id. Most tests build
 * it from an intent through start, after optionally seeding scores and date texts into the default
 * shared preferences. The "now" extra picks which of the five rows is drawn in red. ROWS maps each
 * rank to its three view ids, and red treats a row as marked only when all three are red. The
 * remaining checks cover launcher resolution, back finishing the activity, and an AdView banner as
 * the layout's last child right after the back button.
 */
package project.k.eart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RankingTest {

	/**
	 * Index is rank minus one, and each entry holds the label, score and date view ids in that
	 * order; Start reuses this table to print rows.
	 */
	static final int[][] ROWS = {
		{R.id.s1, R.id.s1t, R.id.s1d}, {R.id.s2, R.id.s2t, R.id.s2d}, {R.id.s3, R.id.s3t, R.id.s3d},
		{R.id.s4, R.id.s4t, R.id.s4d}, {R.id.s5, R.id.s5t, R.id.s5d}};

	private Activity start(Intent intent) {
		// setup drives the activity through create, start and resume, so its views exist and are
		// filled before any test reads them.
		return Robolectric.buildActivity(Ranking.class, intent).setup().get();
	}

	private String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * row is 1-based, and a single view in any other colour returns false at once.
	 */
	private boolean red(Activity activity, int row) {
		for (int id : ROWS[row - 1]) {
			if (((TextView) activity.findViewById(id)).getCurrentTextColor() != Color.RED) {
				return false;
			}
		}
		return true;
	}

	@Test
	public void launcherIsRanking() {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(Ranking.class.getName(), intent.getComponent().getClassName());
	}

	@Test
	public void showsStoredEntriesAndNoneForEmptySlots() {
		// commit writes synchronously, so the values are stored before the activity is built;
		// slots 2, 3 and 5 stay unset.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putInt("s1t", 300).putString("s1d", "2026/12/16")
				.putInt("s4t", 40).putString("s4d", "2026/11/02").commit();
		Activity activity = start(new Intent());

		assertEquals("1st", text(activity, R.id.s1));
		assertEquals("300", text(activity, R.id.s1t));
		assertEquals("2026/12/16", text(activity, R.id.s1d));
		assertEquals("40", text(activity, R.id.s4t));
		assertEquals("2026/11/02", text(activity, R.id.s4d));
		// Slot 5 was never stored, so it must show the defaults "0" and "none".
		assertEquals("0", text(activity, R.id.s5t));
		assertEquals("none", text(activity, R.id.s5d));
	}

	@Test
	public void nowExtraTurnsOnlyItsRowRed() {
		Activity activity = start(new Intent().putExtra("now", 3));
		for (int row = 1; row <= 5; row++) {
			// row == 3 makes the expectation true only for the marked row and false for the other
			// four.
			assertEquals("row " + row, row == 3, red(activity, row));
		}
		// Outside 1 to 5 no row is marked
		activity = start(new Intent().putExtra("now", 7));
		for (int row = 1; row <= 5; row++) {
			// Only the rank label column is checked here.
			assertNotEquals(Color.RED, ((TextView) activity.findViewById(ROWS[row - 1][0])).getCurrentTextColor());
		}
	}

	@Test
	public void backFinishes() {
		Activity activity = start(new Intent());
		activity.findViewById(R.id.back).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void bannerIsAppendedAfterBack() {
		Activity activity = start(new Intent());
		ViewGroup layout = (ViewGroup) activity.findViewById(R.id.layout);
		// With n children, the banner must sit at index n - 1 and the back button directly before
		// it at n - 2.
		int last = layout.getChildCount() - 1;
		assertTrue(layout.getChildAt(last) instanceof AdView);
		assertSame(activity.findViewById(R.id.back), layout.getChildAt(last - 1));
	}
}
