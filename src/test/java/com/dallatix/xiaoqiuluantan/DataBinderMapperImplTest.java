/*
 * Checks the app's data binding mapper on inflated layouts. Each of the five data-binding layouts
 * must yield its matching BindingImpl class, and its root tag must map back to its id. BR ids 0
 * and 1 must name _all and beat. Mismatched tags, non-data-binding layouts, view arrays, missing
 * tags and unknown keys each fail in the way asserted.
 */
package com.dallatix.xiaoqiuluantan;

import static org.junit.Assert.*;

import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    private final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    private View inflate(int layout) {
        return LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(layout, null);
    }

    @Test
    public void bindsEachLayoutFromItsTag() {
        int[] layouts = {R.layout.activity_splash, R.layout.item_homeke, R.layout.item_ke, R.layout.item_pua, R.layout.item_wen};
        String[] bindings = {"ActivitySplash", "ItemHomeke", "ItemKe", "ItemPua", "ItemWen"};
        for (int i = 0; i < layouts.length; i++) {
            View view = inflate(layouts[i]);
            assertEquals(bindings[i] + "BindingImpl", mapper.getDataBinder(null, view, layouts[i]).getClass().getSimpleName());
            // Inflation leaves a tag such as layout/item_ke_0 on the root, and getLayoutId turns
            // it back into the layout id.
            assertEquals(layouts[i], mapper.getLayoutId((String) view.getTag()));
        }
        assertEquals("_all", mapper.convertBrIdToString(0));
        assertEquals("beat", mapper.convertBrIdToString(1));
    }

    @Test
    public void refusesWrongOrMissingTagsAndUnknownKeys() {
        View view = inflate(R.layout.item_ke);
        assertThrows("The tag for item_wen is invalid. Received: layout/item_ke_0", IllegalArgumentException.class,
                () -> mapper.getDataBinder(null, view, R.layout.item_wen));
        // fragment_mine is a view-binding layout, so this mapper returns null for it instead of
        // throwing.
        assertNull(mapper.getDataBinder(null, view, R.layout.fragment_mine));
        assertNull(mapper.getDataBinder(null, new View[]{view}, R.layout.item_ke));
        view.setTag(null);
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, view, R.layout.item_ke));
        // An unknown suffix and a null tag both give 0.
        assertEquals(0, mapper.getLayoutId("layout/item_ke_1"));
        assertEquals(0, mapper.getLayoutId(null));
        assertNull(mapper.convertBrIdToString(2));
    }
}
