package com.brilevia.kolomna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** Every resource that src/main/res defines under a name in the committed R.java has R.java's id. */
@RunWith(RobolectricTestRunner.class)
public class RTest {

    @Test
    public void compiled_resources_keep_the_ids_of_R() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int found = 0;
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                String name = field.getName();
                int id = res.getIdentifier(name, type.getSimpleName(), "com.brilevia.kolomna");
                if (id == 0) id = res.getIdentifier(name.replace('_', '.'), type.getSimpleName(), "com.brilevia.kolomna");
                if (id == 0) continue;
                assertEquals(type.getSimpleName() + "." + name, field.getInt(null), id);
                found++;
            }
        }
        // layouts, strings, colours, drawables, ids and styles that the code uses
        assertTrue(found > 300);
    }
}
