/*
 * Tests the log screen over the Puty folder in external storage. The setup writes two .txt logs
 * and one .bin file, and the list shows only the two text files. Tapping a row starts
 * LogDetailsActivity with the file's path, and that screen shows the file's text. Tapping the
 * title's settings text twice deletes every file, the .bin one included, and empties the list.
 */
package com.telrovex.app.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrovex.app.R;
import com.telrovex.app.module.my.activity.LogDetailsActivity;
import com.telrovex.app.module.my.activity.LogsActivity;
import com.telrovex.app.testing.AppState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** View and clear the log files in Puty/. */
@RunWith(RobolectricTestRunner.class)
public class LogsTest {
    private File dir;

    @Before
    public void fresh() throws IOException {
        AppState.reset();
        dir = new File(Environment.getExternalStorageDirectory(), "Puty");
        dir.mkdirs();
        Files.write(new File(dir, "print-1.txt").toPath(), "connected PT-50DC".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(dir, "print-2.txt").toPath(), "printed 3 labels".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(dir, "core.bin").toPath(), new byte[]{1, 2});
    }

    @Test
    public void listsTheTextLogsShowsOneAndCleansOnTheSecondTap() {
        LogsActivity logs = Robolectric.buildActivity(LogsActivity.class).setup().get();
        RecyclerView list = logs.findViewById(R.id.logs_list);
        MyTab.layout(list);
        assertEquals(2, list.getAdapter().getItemCount());

        // The test does not fix the row order, so the expected text is chosen from the name shown
        // in the tapped row.
        TextView name = list.getChildAt(1).findViewById(R.id.log_list_item_name);
        list.getChildAt(1).performClick();
        Intent open = org.robolectric.Shadows.shadowOf(logs).getNextStartedActivity();
        assertEquals(new File(dir, name.getText().toString()).getAbsolutePath(), open.getStringExtra("path"));
        LogDetailsActivity details = Robolectric.buildActivity(LogDetailsActivity.class, open).setup().get();
        String shown = ((TextView) details.findViewById(R.id.tv_log_details)).getText().toString();
        assertTrue(shown, shown.contains(name.getText().toString().equals("print-1.txt") ? "connected PT-50DC" : "printed 3 labels"));

        // The first tap leaves the files in place; only the second tap deletes them.
        MyTab.click(logs, R.id.tv_break_settings);
        assertTrue(new File(dir, "print-1.txt").exists());
        MyTab.click(logs, R.id.tv_break_settings);
        assertFalse(new File(dir, "print-1.txt").exists());
        // The whole folder is emptied, the unlisted .bin file too.
        assertEquals(0, dir.listFiles().length);
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
