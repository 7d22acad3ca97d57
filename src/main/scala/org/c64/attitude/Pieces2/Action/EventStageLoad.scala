/*
 * Swing event that carries the name of a stage file to load.
 */
package org.c64.attitude.Pieces2.Action

import scala.swing.event.Event

case class EventStageLoad(fileName: String) extends Event
