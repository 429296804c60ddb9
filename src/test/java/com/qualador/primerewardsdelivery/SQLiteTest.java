/*
 * Tests the SQLite helper on the setup and error_log tables through its own methods. PutSetup
 * inserts a key once and then updates it. GetSetup trims both key and value, and a missing key
 * reads as an empty string, or 0 through intGetSetup. CountRec gives -1 for a bad table. GetValue
 * returns a type that follows the column.
 */
package com.qualador.primerewardsdelivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SQLiteTest extends AppTest {
    private final SQLite oSQL = new SQLite(RuntimeEnvironment.getApplication());

    @Test
    public void putSetupInsertsOnceThenUpdatesAndGetSetupTrims() {
        assertTrue(oSQL.PutSetup("Setup_Email", " a@b.example "));
        assertTrue(oSQL.PutSetup("Setup_Email", " c@d.example "));
        // Two puts of one key leave a single row.
        assertEquals(1, oSQL.CountRec("setup", "FieldName = 'Setup_Email'"));
        assertEquals("c@d.example", oSQL.GetSetup(" Setup_Email "));
        assertEquals("", oSQL.GetSetup("Setup_Mobile"));
        // A missing integer setting reads as 0.
        assertEquals(0, oSQL.intGetSetup("Setup_Level"));
        oSQL.PutSetup("Setup_Level", "2");
        assertEquals(2, oSQL.intGetSetup("Setup_Level"));
    }

    @Test
    public void countRecGivesZeroWhenNoneMatchAndMinusOneOnError() {
        // The where clause "1" is always true, so this counts every row.
        assertEquals(0, oSQL.CountRec("setup", "1"));
        assertEquals(-1, oSQL.CountRec("no_such_table", "1"));
    }

    @Test
    public void errorLogIsWrittenOnlyWhenLoggingIsOnAndDropCreateTableGivesTrueOnFailure() {
        // With logging off this entry is dropped, so the count below is 1, not 2.
        oSQL.Add_Log_Error("test", "kept?");
        util.Setup_Activate_Log = true;
        oSQL.Add_Log_Error("test", "kept?");
        assertEquals(1, oSQL.CountRec("error_log", "1"));
        // DropCreateTable returns false on success and true on failure, as this line and the last
        // one show.
        assertFalse(oSQL.DropCreateTable("error_log"));
        assertEquals(0, oSQL.CountRec("error_log", "1"));
        assertTrue(oSQL.DropCreateTable("no_such_table"));
    }

    @Test
    public void getValueGivesTheColumnsType() {
        oSQL.PutSetup("appName", "Name");
        assertEquals(Integer.valueOf(1), oSQL.GetValue("setup", "Id", "FieldName = 'appName'"));
        assertEquals("Name", oSQL.GetValue("setup", "Value", "FieldName = 'appName'"));
        // A literal expression used as the column, 1.5, comes back as a Double.
        assertEquals(Double.valueOf(1.5), oSQL.GetValue("setup", "1.5", "1"));
        // No matching row gives null.
        assertNull(oSQL.GetValue("setup", "Value", "FieldName = 'none'"));
    }
}
