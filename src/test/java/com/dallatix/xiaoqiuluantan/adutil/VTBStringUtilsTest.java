/*
 * Checks that the permission prompt map builds with a null context, has a camera entry and has
 * none for writing external storage.
 */
package com.dallatix.xiaoqiuluantan.adutil;

import static org.junit.Assert.*;

import org.junit.Test;

import java.util.Map;

public class VTBStringUtilsTest {
    @Test
    public void givesPromptsForListedPermissionsOnly() {
        Map<String, String> prompts = VTBStringUtils.getPersmissionsPrompt(null);
        assertTrue(prompts.get("android.permission.CAMERA").startsWith("相机权限"));
        assertNull(prompts.get("android.permission.WRITE_EXTERNAL_STORAGE"));
    }
}
