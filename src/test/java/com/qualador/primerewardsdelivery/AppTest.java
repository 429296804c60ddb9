package com.qualador.primerewardsdelivery;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import webservice.ApiStub;

/**
 * Starts the stub web service once, points the app at it, and gives each test the stub's data and
 * util's settings as they are at start (Robolectric keeps the app's statics between tests).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static final ApiStub stub;
    static final Map<Field, Object> utilDefaults = new HashMap<>();

    static {
        try {
            stub = ApiStub.start(0, Path.of("stubs/webservice/data.txt"));
            System.setProperty("primerewardsdelivery.api", stub.url());
            for (Field field : util.class.getFields()) {
                if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                    utilDefaults.put(field, field.get(null));
                }
            }
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    @Before
    public void resetState() throws Exception {
        stub.reload();
        for (Map.Entry<Field, Object> entry : utilDefaults.entrySet()) {
            entry.getKey().set(null, entry.getValue());
        }
    }

    @After
    public void settle() {
        // Lets the screens' background calls end before the next test resets the stub.
        idleFor(200);
    }

    /** Runs the main looper until the background calls make cond true. */
    static void waitFor(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            idleFor(20);
        }
    }

    static void idleFor(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The state that importing the stub's card 1 (customer 1) leaves. */
    static void registerCard1() {
        util.Setup_Level = 1;
        util.Setup_Card_Id = 1;
        util.Setup_Customer_Id = 1;
        util.Setup_QR_Code = "PRD00000001";
        util.Setup_CIN = "01234567";
        util.Setup_FamilyName = "Ben Salah";
        util.Setup_FirstName = "Amel";
        util.Setup_DDN = "15/03/1985";
        util.Setup_Mobile = "98765432";
        util.Setup_Email = "amel@mail.example";
        util.Setup_Gov_Id = 23;
        util.Setup_Validate_Email = true;
        new SQLite(RuntimeEnvironment.getApplication()).PutSetup("Setup_Level", "1");
    }

    /** A web service address where nothing answers. */
    static void serviceDown() {
        util.wsUrl = "http://127.0.0.1:9/api.php";
    }
}
