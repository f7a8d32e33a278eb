package com.ixravo.ixravo.activity;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.ixravo.ixravo.AppRun;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.fragments.BarcodeFragment;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An order's barcode, drawn on its card and enlarged by a tap, reads back as the order's code. */
@RunWith(RobolectricTestRunner.class)
public class BarcodeJobTest {
    private static final String EMMA = "9d386282-6fc1-48d2-9dbc-7e662c4d5d00"; // #1024 on its way, code 1024000512

    static {
        AppRun.startBackend();
    }

    private static String read(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    @Test
    public void theOrdersBarcode() throws Exception {
        Realm.init(RuntimeEnvironment.getApplication());
        AppRun run = AppRun.home(EMMA);
        run.drawer(R.id.history_order);
        run.later(400).untilOn(PostListActivity.class, 10000).until(() -> run.texts().contains("RM 1024 GB") || run.texts().contains("Order #1024 · on its way"), 10000);
        RecyclerView orders = run.current.findViewById(R.id.cart_list);
        AppRun.tap(orders.getChildAt(1)); // opens #1024
        RecyclerView card = orders.getChildAt(1).findViewById(R.id.product_list);
        run.until(() -> card.getChildCount() > 0, 5000);
        ImageView barcode = card.getChildAt(0).findViewById(R.id.barcode);
        assertEquals("1024000512", read(((BitmapDrawable) barcode.getDrawable()).getBitmap()));

        AppRun.tap(barcode);
        run.until(() -> BarcodeFragment.isOpen, 5000);
        assertEquals("1024000512", run.current.<TextView>findViewById(R.id.barcode_number).getText().toString());
        ImageView big = run.current.findViewById(R.id.barcode_image);
        assertEquals("1024000512", read(((BitmapDrawable) big.getDrawable()).getBitmap()));
    }
}
