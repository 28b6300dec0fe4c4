/*
 * Adds the text Contents to the file info fields; both constructors mirror those of the info
 * result, so an empty result has null Contents.
 */
package com.privazo;

/**
 * A loaded text file: its contents and its info. The empty result means that no file was found.
 */
public class DriveFileResult extends DriveFileInfoResult {
    public String Contents;

    public DriveFileResult() {
    }

    public DriveFileResult(String contents, FileInfo fileInfo) {
        super(fileInfo);
        Contents = contents;
    }
}
