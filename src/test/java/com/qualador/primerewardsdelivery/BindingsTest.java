/*
 * Checks that each listed view-binding class can inflate its layout. The inflater comes from a
 * started about screen. Each class's static inflate(LayoutInflater) is found and called by
 * reflection, and the bound root must be non-null, with the class's simple name as the failure
 * message.
 */
package com.qualador.primerewardsdelivery;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.qualador.primerewardsdelivery.databinding.*;

import org.junit.Test;
import org.robolectric.Robolectric;

public class BindingsTest extends AppTest {
    @Test
    public void everyBindingInflatesAndBindsItsLayout() throws Exception {
        // Any set-up activity supplies a themed inflater; here the about screen serves only as
        // that source.
        LayoutInflater inflater = Robolectric.buildActivity(aboutActivity.class).setup().get().getLayoutInflater();
        Class<?>[] bindings = {ActivityAboutBinding.class, ActivityBalanceBinding.class, ActivityCompteBinding.class,
                ActivityFirstPageBinding.class, ActivityImportCardBinding.class, ActivityLostBinding.class,
                ActivityMainMenuBinding.class, ActivityQrCodeBinding.class, ActivityUserBinding.class,
                CompteRowLayoutBinding.class};
        for (Class<?> binding : bindings) {
            // A missing view throws NullPointerException, a wrong type ClassCastException.
            ViewBinding bound = (ViewBinding) binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertNotNull(binding.getSimpleName(), bound.getRoot());
        }
    }
}
