/*
 * Checks under Robolectric, with a plain Application so that no app start-up code runs, that the
 * package name is the app's and that an appcompat attribute id resolves to its entry name and has
 * a value in R.style.AppTheme.
 */
package cn.zennovik.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.content.res.TypedArray;
import androidx.appcompat.view.ContextThemeWrapper;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The build's own check: manifest, packaged resources and library R classes reach Robolectric. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BuildSmokeTest {
    @Test
    public void packagedResourcesAndLibraryIdsResolve() {
        Context app = RuntimeEnvironment.getApplication();
        assertEquals("cn.zennovik.activity", app.getPackageName());
        int attr = androidx.appcompat.R.attr.colorPrimary;
        assertEquals("colorPrimary", app.getResources().getResourceEntryName(attr));
        // hasValue(0) refers to the single attribute requested; the TypedArray is recycled once it
        // has been read.
        TypedArray a = new ContextThemeWrapper(app, R.style.AppTheme).obtainStyledAttributes(new int[] {attr});
        assertEquals(true, a.hasValue(0));
        a.recycle();
    }
}
