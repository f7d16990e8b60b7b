package com.qualaro.robin.kotlin.data.model.response;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.PrimaryKey;
import androidx.room.Query;

import java.util.List;

/** An app (client) found by the preview search; also stored as the client history. */
@Entity
public class Client {
    /**
     * Room needs a non-null primary key. A second insert with the same appId overwrites the first.
     */
    @PrimaryKey
    @NonNull
    public String appId = "";

    @androidx.room.Dao
    public interface Dao {
        /**
         * Without ORDER BY, the row order is not fixed. An empty table gives an empty list.
         */
        @Query("SELECT * FROM Client")
        List<Client> getAllClientHistory();

        /**
         * REPLACE swaps out the stored row with the same appId instead of failing.
         */
        @Insert(onConflict = OnConflictStrategy.REPLACE)
        void insert(Client client);
    }
}
