package com.evdazo.ebloc.ro;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginOwnerTest {
    @Test
    public void ownerSeesOnlyThePagesItsRightsGive() {
        // home, counters, payments, contact, info and avizier, plus the payment history that the payments right gives
        assertEquals(7, LoginTest.tabs(AppRun.logIn("proprietar@example.com", "proprietar123")));
    }
}
