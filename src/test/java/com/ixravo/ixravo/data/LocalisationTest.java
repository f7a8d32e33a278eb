package com.ixravo.ixravo.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixravo.ixravo.model.Users.TranslateList;

import io.realm.Realm;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocalisationTest {

    @Before
    public void openRealm() {
        Realm.init(RuntimeEnvironment.getApplication());
    }

    private static void receive(String sys, String local) {
        TranslateList item = new TranslateList();
        item.Sys = sys;
        item.Local = local;
        AtomicBoolean updated = new AtomicBoolean();
        Localisation.setList(Collections.singletonList(item), post -> updated.set(true));
        assertTrue(updated.get());
        // a fresh process: the in-memory strings are gone, the stored ones stay
        Localisation.strings.clear();
    }

    @Test
    public void translationsAreStoredThenReadBackAndReplaced() {
        receive("menu_cart", "Корзина");
        assertEquals("Корзина", Localisation.strings.get("menu_cart"));

        receive("menu_cart", "Cart");
        assertEquals("Cart", Localisation.strings.get("menu_cart"));
    }

    @Test
    public void unknownKeysShowThemselves() {
        assertEquals("no_such_key", Localisation.strings.get("no_such_key"));
        assertEquals("null", Localisation.strings.get(null));
    }
}
