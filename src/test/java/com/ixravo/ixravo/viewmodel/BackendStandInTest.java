package com.ixravo.ixravo.viewmodel;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.Volley;
import com.ixravo.ixravo.VolleyMultipartRequest;
import com.ixravo.ixravo.data.Config;
import com.ixravo.ixravo.data.Localisation;
import com.ixravo.ixravo.model.Users.TranslateList;
import com.ixravo.ixravo.model.Users.UserResponse;
import com.ixravo.ixravo.services.BaseApiService;
import com.ixravo.ixravo.services.UploadPhoto;

import backend.Backend;
import io.realm.Realm;

import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's own start-up calls (Volley, its parsing) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BackendStandInTest {
    private static final String EMMA = "9d386282-6fc1-48d2-9dbc-7e662c4d5d00"; // en_GB, 2 in the cart
    private static Backend backend;

    @BeforeClass
    public static void startBackend() {
        backend = Backend.start();
        System.setProperty("ixravo.api.url", backend.baseUrl()); // before Config is loaded
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void openRealm() {
        Realm.init(RuntimeEnvironment.getApplication());
    }

    /** Runs the main looper (Volley delivers there) until the value arrives. */
    private static <T> T await(Supplier<T> value) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(getMainLooper()).idle();
            if (value.get() != null) return value.get();
        }
        throw new AssertionError("no answer");
    }

    @Test
    public void translationsByLanguageCodeNeedNoSession() throws Exception {
        AtomicReference<List<TranslateList>> list = new AtomicReference<>();
        new SignInViewModel().getTranslateListCode("uk_UA", list::set);
        assertTrue(await(list::get).stream().anyMatch(t -> t.Sys.equals("Cart") && t.Local.equals("Кошик")));
    }

    @Test
    public void storedSessionOpensTheStartThenSavesAreReadBack() throws Exception {
        String session = backend.openSession(EMMA);
        UserResponse account = new UserResponse();
        account.UserUUID = EMMA;
        account.SessionUUID = session;
        BaseApiService.setAccount(account);

        SignInViewModel vm = new SignInViewModel();
        AtomicReference<UserResponse> start = new AtomicReference<>();
        vm.getOpenStart(false, null, session, "1.0", start::set, error -> { throw new AssertionError(error); });
        UserResponse user = await(start::get);
        assertEquals(EMMA, user.UserUUID);
        assertEquals(session, user.SessionUUID);
        assertEquals(2, user.InCartQ);
        assertNotEquals(0, user.TranslitListQ);

        AtomicReference<String> done = new AtomicReference<>();
        vm.getTranslateList(user.TranslitListQ, null, done::set);
        assertEquals("done", await(done::get));
        assertEquals("Upgrade version", Localisation.strings.get("Upgrade Version"));

        vm.saveLeftMenuAlert(false);
        await(() -> backend.store.user(EMMA).get("NotiffStatic").getAsBoolean() ? null : true);
        AtomicReference<UserResponse> menu = new AtomicReference<>();
        vm.getOpenLeftMenu(menu::set);
        assertFalse(await(menu::get).NotiffStatic);
    }

    @Test
    public void refusedSessionGoesToTheStartErrorAndIsReported() throws Exception {
        Config.setUser("00000000-0000-0000-0000-000000000000", EMMA);
        AtomicReference<String> error = new AtomicReference<>();
        new SignInViewModel().getOpenStart(false, null, "x", "1.0", user -> { throw new AssertionError(); }, error::set);
        assertEquals("Session expired, please sign in again", await(error::get));
        await(() -> backend.store.rows("apiErrors").isEmpty() ? null : true);
        assertTrue(backend.store.rows("apiErrors").stream()
                .anyMatch(e -> e.get("ApiUrl").getAsString().endsWith("AppGetOpenStart")));
    }

    @Test
    public void photoUploadedAsTheAppSendsItIsServedBack() throws Exception {
        byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, '\r', '\n', '-', '-', (byte) 0xFF, (byte) 0xD9};
        AtomicReference<String> uuid = new AtomicReference<>();
        Volley.newRequestQueue(RuntimeEnvironment.getApplication()).add(new VolleyMultipartRequest(1,
                Config.api_SavePhoto + "?UserUUIDCur=" + EMMA,
                (NetworkResponse r) -> UploadPhoto.handleUploadResponse(uuid::set, r), e -> uuid.set("Error")) {
            @Override
            protected Map<String, DataPart> getByteData() {
                return Map.of("pic", new DataPart("1.jpg", jpeg));
            }
        });
        String photo = await(uuid::get);
        String get = Config.api_getPhoto + "/AppMedia/AppGetPhotoDCompress?UserUUIDCur=" + EMMA + "&PhotoUUID=";
        try (InputStream in = new URL(get + photo).openStream()) {
            assertArrayEquals(jpeg, in.readAllBytes());
        }
        try (InputStream in = new URL(get + "nothing-stored").openStream()) {
            assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, java.util.Arrays.copyOf(in.readAllBytes(), 4));
        }
    }
}
