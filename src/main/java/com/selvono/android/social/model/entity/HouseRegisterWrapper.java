/*
 * Declares no members of its own and uses only what EntityWrapper provides.
 */
package com.selvono.android.social.model.entity;

public class HouseRegisterWrapper extends EntityWrapper {

}
