/*
 * Wraps the app's local SQLite database "primerewardsdelivery.db", which holds two tables: a
 * key/value "setup" table of settings and an "error_log" table. Table definitions come from
 * getSqlCreateTable, and both the open-helper callbacks and DropCreateTable use them to rebuild
 * tables. Callers read and write settings through PutSetup, GetSetup and intGetSetup, and run
 * ad-hoc queries through GetValue, CountRec, Select and SqlCmd. Add_Log_Error writes failures into
 * error_log, and GetSetup and intGetSetup call it when a read fails.
 */
package com.qualador.primerewardsdelivery;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SQLite     extends SQLiteOpenHelper
    {

    public SQLite(Context context) {
        // Any change to the version number passed here makes Android call onUpgrade or onDowngrade
        // the next time the database is opened.
        super(context, "primerewardsdelivery.db", null, 20221130);
    }

    /**
     * Runs only when the database file does not exist yet, so both tables are created from
     * scratch.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        initial_DropCreateTable( sqLiteDatabase, "setup" );
        initial_DropCreateTable( sqLiteDatabase, "error_log" );
    }

    /**
     * Only error_log is rebuilt on a version change, so the rows in setup survive upgrades.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        initial_DropCreateTable( sqLiteDatabase, "error_log" );
    }

    /**
     * Mirrors onUpgrade, so moving to an older version also keeps setup and clears error_log.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        initial_DropCreateTable( db, "error_log" );
    }

    /**
     * Returns the CREATE TABLE statement for a known table name, or an empty string for any other
     * name. Callers treat the empty string as the signal to do nothing.
     */
    public String getSqlCreateTable(String lcTable)
        {
            String  lcSQLCmd = "";

            switch (lcTable) {
                case "setup":
                    lcSQLCmd = "CREATE TABLE setup (" +
                                    "Id INTEGER NOT NULL DEFAULT 0 PRIMARY KEY AUTOINCREMENT, " +
                                    "FieldName TEXT NOT NULL DEFAULT '', " +
                                    "Value TEXT NOT NULL DEFAULT ''" +
                                ")";
                    break;
                case "error_log":
                    lcSQLCmd = "CREATE TABLE error_log (" +
                                    "Id         INTEGER NOT NULL DEFAULT 0 PRIMARY KEY AUTOINCREMENT, " +
                                    "DateModi   DATETIME NOT NULL DEFAULT '0000-00-00', " +
                                    "Methode    TEXT NOT NULL DEFAULT '', " +
                                    "ErrorMes   TEXT NOT NULL DEFAULT ''" +
                                ")";
                    break;
                default:
                    Log.e("MySQL.getSqlCreateTable()", "La table " + lcTable + " n'est pas prise en charge !");
                    break;
            }

            return lcSQLCmd;
        }


    /**
     * Uses the database handle passed in by the helper callbacks instead of opening a new one. An
     * unknown table gives empty SQL, so nothing is dropped or created.
     */
    public void initial_DropCreateTable(SQLiteDatabase db, String lcTable)
        {
            String  lcSQLCmd = getSqlCreateTable(lcTable);
            boolean llOk = !lcSQLCmd.isEmpty();

            if( llOk ) {
                // Effacement de la table
                String  SQLCmdDropTable = "DROP TABLE IF EXISTS " + lcTable;

                try 	{ db.execSQL( SQLCmdDropTable  ); }
                catch (Exception e)
                    {
                        // A failed DROP clears llOk, which skips the CREATE below so the table is
                        // not created on top of an existing one.
                        llOk = false;
                        Log.i("MySQL.initialDropCreateTable(1).SqlCmd",  SQLCmdDropTable );
                        Log.e("MySQL.initialDropCreateTable(1)",  e.getMessage());				}
                // Creation de la table
                if( llOk )
                    {
                        try 	{ db.execSQL( lcSQLCmd ); 	}
                        catch (Exception e)
                        {
                            Log.i("MySQL.initialDropCreateTable(2).SqlCmd", lcSQLCmd);
                            Log.e("MySQL.initialDropCreateTable(2)",  e.getMessage());
                        }
                    }
            }
        }

    /**
     * Unlike initial_DropCreateTable, opens its own writable handle and checks with Table() that
     * the table exists before dropping it.
     */
    public boolean DropCreateTable( String lcTable )
        {
            SQLiteDatabase db = this.getWritableDatabase();
            boolean llOk = true;
            String  lcSQLCmd = "";

            try { lcSQLCmd = getSqlCreateTable(lcTable); }
            catch (Exception e)
            {
                Log.i("MySQL.DropCreateTable()",lcSQLCmd);
                Log.e("MySQL.DropCreateTable()", e.getMessage());
            }

            // An unsupported table name leaves lcSQLCmd empty, so llOk becomes false and no SQL is
            // run.
            llOk = !lcSQLCmd.isEmpty();
            if( llOk ) {
                // Effacement de la table si elle existe
                if( Table(lcTable) ) {
                    String  lcSQLCmdDropTable = "DROP TABLE IF EXISTS " + lcTable;

                    try { db.execSQL(lcSQLCmdDropTable);  }
                    catch (Exception e) {
                        llOk = false;
                        Log.i("MySQL.DropCreateTable()", lcSQLCmdDropTable);
                        Log.e("MySQL.DropCreateTable()", e.getMessage());
                    }
                }
                // Creation de la table
                if( llOk )
                {
                    try { db.execSQL( lcSQLCmd ); 	}
                    catch (Exception e)
                    {
                        Log.i("MySQL.DropCreateTable()", lcSQLCmd);
                        Log.e("MySQL.DropCreateTable()", e.getMessage());
                        llOk = false;
                    }
                }
            }

            return !llOk;
        }


    /**
     * Rearranges an AAAA-MM-JJ string into JJ/MM/AAAA by position: characters 8-10 give the day,
     * 5-7 the month and 0-4 the year. The result is then passed to util.CTOD. The input must be at
     * least 10 characters long, or substring throws.
     */
    public Date C2D(String lcDate)
        { // lcDate au format AAAA-MM-JJ
            String  lcDate2 = lcDate.substring(8, 10) + "/" +
                    lcDate.substring(5, 7) + "/" +
                    lcDate.substring(0, 4);
            return util.CTOD(lcDate2);
        }

    /**
     * Formats the date as yyyy-MM-dd, which is the reverse of the layout that C2D reads.
     */
    public String D2C(Date ldDate)
        {
            Format df = new SimpleDateFormat("yyyy-MM-dd");

            return util.C2C(df.format(ldDate));
        }

    /**
     * Upserts one setting. It counts the rows that already have this FieldName, then runs either
     * an INSERT or an UPDATE through the parameterised SqlCmd. Returns that call's success flag.
     */
    public boolean PutSetup( String lcFieldName, String lcValue)
        {
            boolean llOk = true;
            String  lcSQLCmd = "";
            Object[] laArgs;
            int     lnNbr = -1;

            // Y a-t-il déjà un paramètre identique ?
            try
            {
                // SUM(1) adds one for each matching row, so the first column holds the number of
                // rows with this name.
                Cursor lcCursor = this.Select("SELECT SUM(1) AS Nbr FROM setup WHERE FieldName = ?", new String[]{ lcFieldName });
                if( lcCursor.moveToFirst() ) lnNbr = lcCursor.getInt(0);
                lcCursor.close();
                lcCursor = null;
            }
            catch (Exception e) {
                        Log.e("MySQL.CountRec()", e.getMessage());
                        lnNbr = -1;
                    }
            // Only a count of exactly 0 leads to an INSERT. Any other value, including the -1 left
            // by a failed count, leads to an UPDATE.
            if( lnNbr == 0 ) {
                lcSQLCmd = "INSERT INTO setup (FieldName, Value) VALUES (?, ?)";
                laArgs = new Object[]{ lcFieldName, lcValue };
            }
            else {
                lcSQLCmd = "UPDATE setup SET value = ? WHERE FieldName = ?";
                laArgs = new Object[]{ lcValue, lcFieldName };
            }
            System.out.println(">>>>>>>>>> MySQL.PutSetup() : " + lcSQLCmd);
            try 	{
                llOk = this.SqlCmd(lcSQLCmd, laArgs);

            } catch (Exception e) {
                llOk = false;
                Log.e("lcSQLCmd", lcSQLCmd);
                Log.e("MySQL.PutSetup("+util.C2C(lcFieldName)+", "+util.C2C(lcValue)+")", e.getMessage());
            }
            return llOk;
        }

    /**
     * Returns the trimmed value of the first row matching the trimmed name. Returns "" when there
     * is no row or the read fails, and a failure is also recorded through Add_Log_Error.
     */
    public String GetSetup( String lcFieldName )
        {
            String lcSQLCmd = "SELECT value FROM setup WHERE FieldName = ?";
            String lcResult = "";

            try {
                Cursor  MyCursor = Select(lcSQLCmd, new String[]{ lcFieldName.trim() });

                if (MyCursor.moveToFirst()) lcResult = MyCursor.getString(0).trim();
                MyCursor.close();
                MyCursor = null;

            } catch (Exception e) {
                Log.e("MySQL()", ">>>>> MySQL.GetSetup("+util.C2C(lcFieldName)+")\n" + e.getMessage() );
                this.Add_Log_Error("MySQL.GetSetup("+util.C2C(lcFieldName)+")", e.getMessage());
                lcResult = "";
            }

            if( lcResult == null || lcResult.isEmpty() ) lcResult = "";
                System.out.println(">>>>>>>>>> MySQL.GetSetup() : " + lcSQLCmd + " -> " + lcResult);
            return lcResult;
        }

    /**
     * Same lookup as GetSetup, but reads the value with getInt. Returns 0 when there is no row or
     * the read fails.
     */
    public int intGetSetup( String lcFieldName )
    {
        String lcSQLCmd = "SELECT value FROM setup WHERE FieldName = ?";
        int lnResult = 0;

        try {
            Cursor  MyCursor = Select(lcSQLCmd, new String[]{ lcFieldName.trim() });

            if (MyCursor.moveToFirst()) lnResult = MyCursor.getInt(0);
            MyCursor.close();
            MyCursor = null;

        } catch (Exception e) {
            Log.e("MySQL()", ">>>>> MySQL.GetSetup("+util.C2C(lcFieldName)+")\n" + e.getMessage() );
            this.Add_Log_Error("MySQL.GetSetup("+util.C2C(lcFieldName)+")", e.getMessage());
            lnResult = 0;
        }

        return lnResult;
    }

    /**
     * Builds the SELECT by joining the table, field and condition strings, so lcCond must be a
     * complete SQL WHERE expression. The Java type of the result follows the column's storage type
     * in the first row. INTEGER becomes Integer, TEXT becomes a trimmed String, BLOB becomes
     * byte[], and FLOAT becomes Double. A NULL column, no row or an error gives null. The cast to
     * T is unchecked, so the caller's T must match the stored type or the caller gets a
     * ClassCastException.
     */
    public <T> T GetValue(String lcTable, String lcField, String lcCond)
        {
            String lcSQLCmd = "SELECT " + lcField + " FROM " + lcTable + " WHERE " + lcCond;
            Cursor  MyCursor;
            T       lxResult = null;

            try
            {
                MyCursor = Select(lcSQLCmd);
                if( MyCursor.moveToFirst() )
                    {
                        if( MyCursor.getType(0) == Cursor.FIELD_TYPE_INTEGER ) {
                                Integer lnResult = MyCursor.getInt(0);
                                lxResult = (T) lnResult;
                            }
                        else if ( MyCursor.getType(0) == Cursor.FIELD_TYPE_STRING ) {
                                    String lcResult = MyCursor.getString(0).trim();
                                    lxResult = (T) lcResult;
                                    if( lxResult == null ) lxResult = (T) "";
                                }
                        else if ( MyCursor.getType(0) == Cursor.FIELD_TYPE_BLOB ) {
                                    byte[] lbResult = MyCursor.getBlob(0);
                                    lxResult = (T) lbResult;
                                }
                        else if ( MyCursor.getType(0) == Cursor.FIELD_TYPE_FLOAT ) {
                                    Double lfResult = MyCursor.getDouble(0);
                                    lxResult = (T) lfResult;
                                }
                        else
                            lxResult = null;
                    }
                MyCursor.close();
                MyCursor = null;
            }
            catch (Exception e)
            {
                Log.e("MySQL.GetValue()", ">>>>> MySQL.GetValue(" + util.C2C(lcTable) + ", " + util.C2C(lcField) + ", " + util.C2C(lcCond) + ")\n\n" + e.getMessage());
                lxResult = null;
            }

            return lxResult;
        }

    /**
     * Counts rows matching a raw WHERE condition with the same SUM(1) query used in PutSetup.
     * Returns -1 when the query fails.
     */
    public int CountRec( String lcTable, String lcCond )
        {

            int lnNbr = -1;
            String lcSQLCmd = "SELECT SUM(1) AS Nbr FROM " + lcTable + " WHERE " + lcCond;

            try
            {
                Cursor lcCursor = this.Select(lcSQLCmd);
                if( lcCursor.moveToFirst() ) lnNbr = lcCursor.getInt(0);
                lcCursor.close();
                lcCursor = null;
            }
            catch (Exception e) {
                        Log.e("MySQL.CountRec()", e.getMessage());
                        lnNbr = -1;
                    }
            return lnNbr;
        }

    /**
     * Runs one statement without bind arguments on a fresh writable handle and closes the handle
     * afterwards. Returns false if opening the database or executing the statement throws.
     */
    public boolean SqlCmd(String  lcSQLCmd)
        {
            boolean llOk = true;
            SQLiteDatabase db = null;

            try     { db = this.getWritableDatabase();}
                    catch (Exception e){
                            Log.e("MySQL.SqlCmd()",  e.getMessage());
                            llOk = false;
                        }
            if( llOk )
                {
                    try 	{
                            db.execSQL( lcSQLCmd );
                        } catch (Exception e) {
                                llOk = false;
                                Log.e("MySQL.SQLCmd("+util.C2C(lcSQLCmd)+") error",  e.getMessage());
                            }
                    db.close();
                }
            return llOk;
        }

    /**
     * Same flow as SqlCmd(String), but passes laArgs as bind values for the ? placeholders.
     * PutSetup and Add_Log_Error use it.
     */
    private boolean SqlCmd(String  lcSQLCmd, Object[] laArgs)
        {
            boolean llOk = true;
            SQLiteDatabase db = null;

            try     { db = this.getWritableDatabase();}
                    catch (Exception e){
                            Log.e("MySQL.SqlCmd()",  e.getMessage());
                            llOk = false;
                        }
            if( llOk )
                {
                    try 	{
                            db.execSQL( lcSQLCmd, laArgs );
                        } catch (Exception e) {
                                llOk = false;
                                Log.e("MySQL.SQLCmd("+util.C2C(lcSQLCmd)+") error",  e.getMessage());
                            }
                    db.close();
                }
            return llOk;
        }

    /**
     * Passes null as the arguments, so the query must contain no ? placeholders.
     */
    public Cursor Select( String lcSQLCmd )
        {
            return Select( lcSQLCmd, null );
        }

    /**
     * Returns null when the database is not open or rawQuery throws. Callers run inside try
     * blocks, so a null result ends up in their catch handlers.
     */
    private Cursor Select( String lcSQLCmd, String[] laArgs )
        {
            Cursor cursorResult = null;
            SQLiteDatabase db = this.getReadableDatabase();

            if( db.isOpen() )   {
                                try {
                                    cursorResult = db.rawQuery( lcSQLCmd, laArgs );
                                    // Positions the cursor on its first row before returning it.
                                    // The callers then call moveToFirst again and read column 0.
                                    cursorResult.moveToFirst();
                                }
                                catch (Exception e)
                                    {
                                        Log.e("MySQL.Select(1)", lcSQLCmd);
                                        Log.e("MySQL.Select(2)", e.getMessage());
                                    }
                            }
            else            {
                                Log.e("MySQL.Select()", "db is not open");
                                Log.e("MySQL.Select().SQLCmd", lcSQLCmd);
                            }

            db.close();

            return cursorResult;
        }

    /**
     * Looks the name up in sqlite_master, where every table, index and view has a row. Returns
     * true when at least one row matches.
     */
    public boolean Table( String lcTableName )
        {
            SQLiteDatabase db = this.getReadableDatabase();
            String lcSQLCmd = "select DISTINCT tbl_name from sqlite_master where tbl_name = ?";
            Boolean llResult = false;

            try {
                    Cursor cursorResult = db.rawQuery( lcSQLCmd, new String[]{ lcTableName } );
                    llResult = ( cursorResult != null && cursorResult.getCount() > 0 );
                    cursorResult.close();
                    cursorResult = null;
                }
            catch (Exception e)
                {
                     Log.e("MySQL.Table("+util.C2C(lcTableName), e.getMessage());
                }

            return llResult;
        }

    /**
     * Always writes the message to the Android log. It adds a row to error_log only when
     * util.Setup_Activate_Log is set, stamped with util.DATETIME().
     */
    public void Add_Log_Error(String lcMethode, String lcErrorMes)
        {
			Log.e(lcMethode, ">>>>> "+lcErrorMes);
            if( util.Setup_Activate_Log )
			{
                String  lcSQLCmd = "INSERT INTO error_log (DateModi, Methode, ErrorMes) VALUES (?, ?, ?)";

                this.SqlCmd(lcSQLCmd, new Object[]{ util.DATETIME(), lcMethode, lcErrorMes });
            }
        }

   }
