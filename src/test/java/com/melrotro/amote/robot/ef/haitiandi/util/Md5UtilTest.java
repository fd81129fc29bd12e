package com.melrotro.amote.robot.ef.haitiandi.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The video API's requests are signed with this md5; the server checks the same digest. */
public class Md5UtilTest {

    @Test
    public void md5Utf8GivesLowercaseHexOfUtf8Bytes() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Util.md5Utf8("abc"));
        assertEquals(Md5Util.md5Hex("classId=1"), Md5Util.md5Utf8("classId=1"));
    }
}
