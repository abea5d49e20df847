package no.telrito.html

import scala.xml.Elem

trait Renderer {

  def renderInput(label: String, tpe: String, required: Boolean): Elem

  def renderSelect(
    label: String,
    prompt: Option[String],
    required: Boolean,
    items: Iterable[(String, String)]
  ): Elem

}

object Renderer {

  given Renderer = BootstrapRenderer
}

object DefaultRenderer extends Renderer {

  def renderInput(label: String, tpe: String, required: Boolean) =
    <div>
      <label>{label}</label>
      {
      if (required)
        <input type={tpe} name={label} required="required" />
      else
        <input type={tpe} name={label} />
    }
    </div>

  def renderSelect(
    label: String,
    prompt: Option[String],
    required: Boolean,
    items: Iterable[(String, String)]
  ): Elem = {
    val options = items.map { case (value, label) =>
      <option value={value}>{label}</option>
    }
    val promptOption = prompt.map { p =>
      <option disabled="disabled" selected="selected" value={Seq()}>{p}</option>
    }
    <div>
      <label>{label}</label>
      {
      if (required)
        <select name={label} required="required">{promptOption ++: options}</select>
      else
        <select name={label}>{promptOption ++: options}</select>
    }
    </div>
  }
}

object BootstrapRenderer extends Renderer {

  def renderInput(label: String, tpe: String, required: Boolean) =
    <div class="mb-3">
      <label for={label} class="form-label">{label}</label>
      {
      if (required)
        <input type={tpe} id={label} class="form-control" name={label} required="required" />
      else
        <input type={tpe} id={label} class="form-control" name={label} />
    }
    </div>

  def renderSelect(
    label: String,
    prompt: Option[String],
    required: Boolean,
    items: Iterable[(String, String)]
  ): Elem = {
    val options = items.map { case (value, label) =>
      <option value={value}>{label}</option>
    }
    val promptOption = prompt.map { p =>
      <option disabled="disabled" selected="selected" value={Seq()}>{p}</option>
    }
    <div class="mb-3">
      <label for={label} class="form-label">{label}</label>
      {
      if (required)
        <select id={label} class="form-select" name={label} required="required">
            {promptOption ++: options}
          </select>
      else
        <select id={label} class="form-select" name={label}>
            {promptOption ++: options}
          </select>
    }
    </div>
  }
}
