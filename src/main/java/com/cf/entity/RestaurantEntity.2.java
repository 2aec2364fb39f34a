package com.cf.entity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * Lombok generates getters such as getId_restaurante, plus equals and hashCode over all fields,
 * which list retainAll relies on.
 */
@Data
@Entity
@Table(name = "restaurante")
public class RestaurantEntity {
	
	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY)
	private Long id_restaurante;

	@Column(name = "nombre")
	private String nombre;
	@Column(name = "direccion")
	private String direccion;
	@Column(name = "informacion")
	private String informacion;
	@Column(name = "telefono")
	private String telefono;
	@Column(name = "correo")
	private String correo;
	@Column(name = "web")
	private String web;
	@Column(name = "fecha_alta")
	private Date fecha_alta;
	@Column(name = "fecha_actualizacion")
	private Date fecha_actualizacion;
	@Column(name = "coordenada_x")
	private Double coordenada_x;
	@Column(name = "coordenada_y")
	private Double coordenada_y;
	@Column(name = "foto_portada")
	private String foto_portada;
	@Column(name = "foto_icono")
	private String foto_icono;
	/**
	 * These fields are primitive ints, so an unset value reads as 0, never null.
	 */
	@Column(name = "puntuacion")
	private int puntuacion;
	@Column(name = "precio")
	private int precio;
	@Column(name = "certificado_face")
	private Boolean certificado_face;
	@Column(name = "tapas")
	private Boolean tapas;
	@Column(name = "cerveza")
	private Boolean cerveza;
	@Column(name = "porcentaje_gluten_free")
	private int porcentaje_gluten_free;
	@Column(name = "restaurante")
	private Boolean restaurante;
}
