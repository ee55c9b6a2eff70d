/*
 * Holds the JSON-mapped description of a downloadable package file: where it comes from, where it
 * is saved, its checksum and its install state. Equality and hashing use only fileName,
 * packageName and version, so two records that differ only in size, path, md5 or flags count as
 * the same package. isValid checks the fields a download needs, and toString lists every field for
 * logging.
 */
package com.kwad.sdk.apk.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.JsonModel;
import com.kwad.sdk.utils.ObjectUtils;
import com.mv.bl.StringDecoder;

import strings.protect.codec.runtime.internal.TextDecoder;

@KsJson
public class ApkInfo extends JsonModel {

    public long fileSize;

    public String fileName;

    public String md5;

    public String savePath;

    public String packageUrl;

    public String version;

    public String packageName;

    public int loadType;

    public int packageType;

    public boolean installed;

    public final long getFileSize() {
        return fileSize;
    }

    public final void setFileSize(long value) {
        fileSize = value;
    }

    public boolean equals(Object o2) {
        if (this == o2) {
            return true;
        }
        if (o2 == null || getClass() != o2.getClass()) {
            return false;
        }
        ApkInfo building = (ApkInfo) o2;
        // Compares exactly the three identity fields that hashCode also uses, which keeps equal
        // objects hashing alike; ObjectUtils.isEquals is used so that null fields can be compared.
        return ObjectUtils.isEquals(fileName, building.fileName) && ObjectUtils.isEquals(packageName, building.packageName) && ObjectUtils.isEquals(version, building.version);
    }

    public int hashCode() {
        // Joins the three identity fields with separators into one string and hashes that. A null
        // field is appended as the text "null", so records with the same nulls still hash alike.
        StringBuilder builder = new StringBuilder();
        builder.append(fileName);
        builder.append(TextDecoder.decodeString(new byte[]{}, 219));
        builder.append(packageName);
        builder.append(StringDecoder.decode(new byte[]{}, 115));
        builder.append(version);
        // The fallback to the superclass hash applies only when the joined text is empty.
        return TextUtils.isEmpty(builder.toString()) ? super.hashCode() : builder.toString().hashCode();
    }

    /**
     * Requires a non-empty fileName, packageUrl, version and md5. fileSize, savePath and
     * packageName are not checked, so a record can be valid before it has been saved.
     */
    public final boolean isValid() {
        return !TextUtils.isEmpty(fileName) && !TextUtils.isEmpty(packageUrl) && !TextUtils.isEmpty(version) && !TextUtils.isEmpty(md5);
    }

    @NonNull
    public String toString() {
        // Starts with a prefix, then appends each field after its label. String fields are wrapped
        // in single quotes, numbers and the boolean are not, and a closing brace ends the text.
        StringBuilder o = new StringBuilder(TextDecoder.decodeString(new byte[]{}, 95));
        o.append(fileName);
        o.append('\'');
        o.append(StringDecoder.decode(new byte[]{}, 75));
        o.append(md5);
        o.append('\'');
        o.append(TextDecoder.decodeString(new byte[]{}, 162));
        o.append(savePath);
        o.append('\'');
        o.append(StringDecoder.decode(new byte[]{}, 138));
        o.append(fileSize);
        o.append(StringDecoder.decode(new byte[]{}, 107));
        o.append(packageUrl);
        o.append('\'');
        o.append(TextDecoder.decodeString(new byte[]{}, 78));
        o.append(version);
        o.append('\'');
        o.append(TextDecoder.decodeString(new byte[]{}, 84));
        o.append(packageName);
        o.append('\'');
        o.append(TextDecoder.decodeString(new byte[]{}, 194));
        o.append(loadType);
        o.append(TextDecoder.decodeString(new byte[]{}, 188));
        o.append(packageType);
        o.append(StringDecoder.decode(new byte[]{}, 183));
        o.append(installed);
        o.append('}');
        return o.toString();
    }
}
