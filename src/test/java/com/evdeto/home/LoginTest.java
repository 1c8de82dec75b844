package com.evdeto.home;

import com.evdeto.AppTestBase;
import com.evdeto.data.cache.UserCache;

import org.junit.Test;

import static org.junit.Assert.assertFalse;

public class LoginTest extends AppTestBase {

    @Test
    public void phoneAndPasswordLogIn() {
        logIn("13800000001", "secret1");
        assertFalse(UserCache.getSid().isEmpty());
    }
}
