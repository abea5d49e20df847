package no.telrito.text

/** Turns a case-class field name into the label of its form element.
 */
trait LabelTransformer:
  def label(name: String): String

object LabelTransformer:
  /** `firstName` becomes `First name`. */
  given default: LabelTransformer = name =>
    name.replaceAll("([a-z0-9])([A-Z])", "$1 $2").toLowerCase.capitalize
