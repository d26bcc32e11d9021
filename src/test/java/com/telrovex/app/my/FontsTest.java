/*
 * Tests the font list on the English page of FontsActivity against the stub backend. The first
 * test leaves the first 10000 bytes of the reference font in the font folder and taps download. It
 * then expects the file to end as exactly the full reference bytes, selects the font, and switches
 * back to the default. The second test taps download while ConnectivityManager reports no active
 * network, then taps again with the saved network restored, and expects the full file after that.
 * SANS, read once from the host's font folder, is the expected content in both tests.
 */
package com.telrovex.app.my;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telrovex.app.R;
import com.telrovex.app.module.my.activity.FontsActivity;
import com.telrovex.app.testing.AppState;
import com.telrovex.app.testing.Backend;
import com.telrovex.app.uitls.FontUtil;
import com.telrovex.app.uitls.SharePreUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

/** Fonts by language — download one (resuming a partial file) and choose it, then the default again. */
@RunWith(RobolectricTestRunner.class)
public class FontsTest {
    /**
     * Read when the class loads; a missing file makes read throw AssertionError and fails every
     * test in the class.
     */
    private static final byte[] SANS = read("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf");

    @Before
    public void fresh() {
        AppState.reset();
        Backend.fresh();
    }

    private static byte[] read(String path) {
        try {
            return Files.readAllBytes(Paths.get(path));
        } catch (IOException e) {
            // Wraps IOException in an AssertionError so the static initialiser needs no checked
            // exception.
            throw new AssertionError(e);
        }
    }

    @Test
    public void resumesADownloadChoosesTheFontAndGoesBackToTheDefault() throws IOException {
        File file = new File(FontUtil.getFontPath(), "DejaVu Sans.ttf");
        // Leaves a 10000-byte prefix in place; the test then expects exactly SANS.length bytes
        // equal to SANS, which a whole new download appended to the prefix would not give.
        Files.write(file.toPath(), Arrays.copyOf(SANS, 10000));

        FontsActivity fonts = Robolectric.buildActivity(FontsActivity.class).setup().get();
        ViewPager pager = fonts.findViewById(R.id.viewPagerFontManager);
        assertEquals("English", pager.getAdapter().getPageTitle(0));
        Fragment english = fonts.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = english.getView().findViewById(R.id.rv_recycler_view);
        // The English page must list two fonts before the first row is used.
        Backend.await(() -> list.getAdapter().getItemCount() == 2);
        MyTab.layout(list);
        View sans = list.getChildAt(0);
        sans.findViewById(R.id.download1).performClick();
        // Waits both for the full length and for loadAllFont to report a font as present, so the
        // row is in its downloaded state before it is tapped.
        Backend.await(() -> file.length() == SANS.length && FontUtil.loadAllFont(fonts).stream().anyMatch(f -> f.isExists()));
        assertArrayEquals(SANS, Files.readAllBytes(file.toPath()));

        MyTab.layout(list);
        list.getChildAt(0).performClick();
        // Tapping a downloaded row stores its name as the font in use; the default-font row below
        // stores the empty name.
        assertEquals("DejaVu Sans", SharePreUtil.getFontUsedName());

        english.getView().findViewById(R.id.rl_default_font).performClick();
        assertEquals("", SharePreUtil.getFontUsedName());
    }

    @Test
    public void aDownloadTappedOfflineStartsWhenTappedAgainOnline() throws IOException {
        File file = new File(FontUtil.getFontPath(), "DejaVu Sans.ttf");
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo online = cm.getActiveNetworkInfo();

        FontsActivity fonts = Robolectric.buildActivity(FontsActivity.class).setup().get();
        Fragment english = fonts.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = english.getView().findViewById(R.id.rv_recycler_view);
        Backend.await(() -> list.getAdapter().getItemCount() == 2);
        MyTab.layout(list);
        // A null active network makes the first tap run with no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        list.getChildAt(0).findViewById(R.id.download1).performClick();

        shadowOf(cm).setActiveNetworkInfo(online);
        list.getChildAt(0).findViewById(R.id.download1).performClick();
        // The full file is expected only after the second tap, made online.
        Backend.await(() -> file.length() == SANS.length);
        assertArrayEquals(SANS, Files.readAllBytes(file.toPath()));
    }
}
