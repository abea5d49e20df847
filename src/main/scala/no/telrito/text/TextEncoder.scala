/*
 * Turns values into text: strings unchanged, integers in decimal digits.
 */
package no.telrito.text

trait TextEncoder[A]:
  def encode(x: A): String

object TextEncoder:
  given TextEncoder[String] = identity(_)
  given TextEncoder[Int] = _.toString
