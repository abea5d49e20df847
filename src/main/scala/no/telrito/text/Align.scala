/*
 * Gives each column type a default alignment: strings left, integers right.
 */
package no.telrito.text

enum Alignment:
  case Left, Center, Right

trait Align[A]:
  def alignment: Alignment

object Align:
  given Align[String] with
    def alignment = Alignment.Left
  given Align[Int] with
    def alignment = Alignment.Right
