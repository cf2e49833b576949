/*
 * Declares a package-private pair of string getters for a type name and a net name.
 */
package com.solvonex.novel.model.flag;

interface BookConvert {
    String getNetName();

    String getTypeName();
}
