package com.ixravo.ixravo.fragments.Personal;

import static com.ixravo.ixravo.fragments.Personal.PersonalRun.EMMA;
import static com.ixravo.ixravo.fragments.Personal.PersonalRun.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixravo.ixravo.AppRun;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.bottom_intent.UploadPhotoFragment;
import com.ixravo.ixravo.data.Config;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** A photo from the gallery (GET_CONTENT) or the camera is uploaded by UploadPhoto and its PhotoUUID becomes the avatar. */
@RunWith(RobolectricTestRunner.class)
public class UploadPhotoJobTest {
    static {
        AppRun.startBackend();
    }

    @Test
    public void aPhotoFromTheGalleryBecomesTheAvatar() throws Exception {
        AppRun run = PersonalRun.open(EMMA, R.id.personal);
        PersonalMeFragment me = PersonalRun.tab(run, 0);
        run.until(() -> PersonalRun.texts(me.getView()).contains("Emma"), 10000);
        String before = stored("users", EMMA, "PhotoUUID");

        // a picture in the gallery
        Bitmap picture = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(30, 120, 200));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picked = Uri.parse("content://com.google.android.apps.photos.contentprovider/0/1/42"); // a photos app
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(png.toByteArray()));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);

        AppRun.tap(me.getView().findViewById(R.id.img_personal));
        run.until(() -> sheet(run) != null, 10000);
        AppRun.tap(sheet(run).getView().findViewById(R.id.gallery));
        run.settle(500); // the granted permission's answer comes on the main looper
        ShadowActivity screen = shadowOf(run.current);
        ShadowActivity.IntentForResult pick = screen.getNextStartedActivityForResult();
        while (pick != null && !Intent.ACTION_GET_CONTENT.equals(pick.intent.getAction()))
            pick = screen.getNextStartedActivityForResult(); // the screens started before
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        screen.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));

        run.until(() -> !before.equals(stored("users", EMMA, "PhotoUUID")), 10000);
        String photo = stored("users", EMMA, "PhotoUUID");
        assertEquals(photo, Config.personalPhotoUUID);
        synchronized (AppRun.backend) {
            assertNotNull(AppRun.backend.store.media(photo));
        }
        assertNotEquals(before, photo);
    }

    /** The sheet's camera: PersonalCameraFragment takes a photo, PhotoPreView saves it, UploadPhoto sends it. */
    @Test
    public void aPhotoFromTheCameraBecomesTheAvatar() throws Exception {
        AppRun run = PersonalRun.open(EMMA, R.id.personal);
        PersonalMeFragment me = PersonalRun.tab(run, 0);
        run.until(() -> PersonalRun.texts(me.getView()).contains("Emma"), 10000);
        String before = stored("users", EMMA, "PhotoUUID");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        AppRun.tap(me.getView().findViewById(R.id.img_personal));
        run.until(() -> sheet(run) != null, 10000);
        AppRun.tap(sheet(run).getView().findViewById(R.id.camera));
        run.until(() -> shown(run, PersonalCameraFragment.class) != null, 10000);
        View shutter = shown(run, PersonalCameraFragment.class).getView().findViewById(R.id.captureImg);
        run.until(() -> shutter.hasOnClickListeners(), 10000);
        AppRun.tap(shutter);
        run.until(() -> shown(run, PhotoPreView.class) != null, 10000);
        AppRun.tap(shown(run, PhotoPreView.class).getView().findViewById(R.id.doc_done));

        run.until(() -> !before.equals(stored("users", EMMA, "PhotoUUID")) && AppRun.media(stored("users", EMMA, "PhotoUUID")) != null, 10000);
        assertEquals(stored("users", EMMA, "PhotoUUID"), Config.personalPhotoUUID);
        run.until(() -> shown(run, PersonalCameraFragment.class) == null, 10000);
    }

    private static <T extends Fragment> T shown(AppRun run, Class<T> type) {
        for (Fragment f : ((FragmentActivity) run.current).getSupportFragmentManager().getFragments())
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        return null;
    }

    private static UploadPhotoFragment sheet(AppRun run) {
        for (Fragment f : ((FragmentActivity) run.current).getSupportFragmentManager().getFragments())
            if (f instanceof UploadPhotoFragment && f.getView() != null) return (UploadPhotoFragment) f;
        return null;
    }
}
