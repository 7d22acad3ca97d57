/*
 * File name of the current stage; None when there is no stage or it has no file.
 */
package org.c64.attitude.Pieces2.Util

import org.c64.attitude.Pieces2.GUI.MainWindow

object CurrentFileName {
  def apply(): Option[String] = MainWindow.stage.flatMap(_.fileName)
}
