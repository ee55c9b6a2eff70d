/*
 * Callback that receives a Record together with its Detail whenever a record is updated.
 */
package app.callback;

import app.model2.Detail;
import app.model2.Record;

public interface RecordListener {
    void onRecordUpdated(Record record, Detail detail);
}
