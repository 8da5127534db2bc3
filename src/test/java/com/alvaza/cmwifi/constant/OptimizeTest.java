/*
 * Checks Optimize.dispatch for types 0 to 15 by recording which callback method each call reaches.
 */
package com.alvaza.cmwifi.constant;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class OptimizeTest {

    @Test
    public void eachTypeReachesItsCallback() {
        List<String> expected = Arrays.asList("onClean", "onBooster", "onCooler", "onBatterySaver", "onStorage",
                "onDeepBoost", "onWeChat", "onVideoClean", "onDownloadClean", "onSafe", "onIdle", "onNetworkBoost",
                "onDone", "onNetworkTest", "onConnectCount", "onIdle");
        List<String> called = new ArrayList<>();
        // A dynamic proxy implements all fifteen callback methods at once and appends each invoked
        // name; returning null suits the void methods.
        Optimize.OptimizeCallback callback = (Optimize.OptimizeCallback) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{Optimize.OptimizeCallback.class},
                (proxy, method, args) -> {
                    called.add(method.getName());
                    return null;
                });
        // The expected list is indexed by type, so entries 10 and 15 check that a gap in the cases
        // and a type past the last case both reach onIdle.
        for (int type = 0; type < expected.size(); type++) {
            Optimize.dispatch(type, callback);
        }
        assertEquals(expected, called);
    }
}
