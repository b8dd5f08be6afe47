/*
 * Declares an empty class with no fields, constructor parameters or behavior.
 */
package com.cybevel.core.local.models

class CartButtonsModel
