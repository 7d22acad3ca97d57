/*
 * Declares an empty trait; mixing it in adds no members or behaviour.
 */
package org.c64.attitude.Pieces2.Util

trait Helper {
}
