/*
 * One public array field, so the engine's JSON answer holds a single accounts list of name and
 * type pairs.
 */
package com.privazo;

import android.accounts.Account;

/**
 * The device accounts, as GetAccountsList sends them to the engine.
 */
public class AccountsList {
    public Account[] accounts;
}
