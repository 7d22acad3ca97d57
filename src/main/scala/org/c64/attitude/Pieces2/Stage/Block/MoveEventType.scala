/*
 * Declares an empty trait with no members, usable as a marker type.
 */
package org.c64.attitude.Pieces2.Stage.Block

trait MoveEventType
