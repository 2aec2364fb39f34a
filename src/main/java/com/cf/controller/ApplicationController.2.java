package com.cf.controller;

import com.cf.entity.RestaurantEntity;
import com.cf.repository.ApplicationRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api")
public class ApplicationController {
	
	@Autowired ApplicationRepository applicationRepository;
	
	@GetMapping("/all")
	public List getAll() {
		return applicationRepository.findAll();
		
	}
	
	@GetMapping("/one")
	public RestaurantEntity getOne() {
		// Looks up id 0 only; Optional.get throws NoSuchElementException when no row has that id.
		return applicationRepository.findById((long) 0).get();
	}
	
	@RequestMapping(value = "/search", method = RequestMethod.GET)
	public @ResponseBody
	List<RestaurantEntity> getByAttr(
			@RequestParam(value = "nombre", required = false) String nombre,
			@RequestParam(value = "certificado_face", required = false) Boolean certificado_face,
			@RequestParam(value = "tapas", required = false) Boolean tapas,
			@RequestParam(value = "cerveza", required = false) Boolean cerveza,
			@RequestParam(value = "restaurante", required = false) Boolean restaurante,
			@RequestParam(value = "precio", required = false) Integer precio,
			@RequestParam(value = "puntuacion", required = false) Integer puntuacion,
			@RequestParam(value = "porcentaje_gluten_free", required = false) Integer porcentaje_gluten_free) {
		
		List<RestaurantEntity> arrayIdsNombre = new ArrayList<RestaurantEntity>();
		
		List<RestaurantEntity> arrayIdsCertificadoFace = new ArrayList<RestaurantEntity>();
		List<RestaurantEntity> arrayIdsTapas = new ArrayList<RestaurantEntity>();
		List<RestaurantEntity> arrayIdsCerveza = new ArrayList<RestaurantEntity>();
		List<RestaurantEntity> arrayIdsRestaurante = new ArrayList<RestaurantEntity>();
		List<RestaurantEntity> arrayIdsPrecio = new ArrayList<RestaurantEntity>();
		List<RestaurantEntity> arrayIdsPuntuacion = new ArrayList<RestaurantEntity>();
		List<RestaurantEntity> arrayIdsPorcentaje_GF = new ArrayList<RestaurantEntity>();
		
		List<RestaurantEntity> total = new ArrayList<RestaurantEntity>();
		
		
		Boolean hasNombre = false;
		Boolean hasCertificadoFace = false;
		Boolean hasTapas = false;
		Boolean hasCerveza = false;
		Boolean hasRestaurante = false;
		Boolean hasPrecio = false;
		Boolean hasPuntuacion = false;
		Boolean hasPorcentaje_GF = false;
		
		// Each filter that is present runs its own query; an absent parameter leaves its list
		// empty and its has-flag false.
		if (nombre != null) {
			arrayIdsNombre = applicationRepository.findByNombre(nombre);	
			hasNombre = true;
		}
		if (certificado_face != null) {
			arrayIdsCertificadoFace = applicationRepository.findByCertificadoFace(certificado_face);
			hasCertificadoFace = true;
			// total starts empty, and compareArrays keeps only entries of its first argument, so
			// total stays empty through these steps.
			total = compareArrays(total, arrayIdsCertificadoFace);
		}
		if (tapas != null) {
			arrayIdsTapas = applicationRepository.findByTapas(tapas);
			hasTapas = true;
			total = compareArrays(total, arrayIdsTapas);
		}
		if (cerveza!= null) {
			arrayIdsCerveza = applicationRepository.findByCerveza(cerveza);
			hasCerveza = true;
			total = compareArrays(total, arrayIdsCerveza);
		}
		if (restaurante!= null) {
			arrayIdsRestaurante = applicationRepository.findByRestaurante(restaurante);
			hasRestaurante = true;
			total = compareArrays(total, arrayIdsRestaurante);
		}
		
		// retainAll compares with RestaurantEntity.equals, which Lombok builds from every field,
		// so entities match only when all columns agree, not just the id.
		if (hasCertificadoFace) {
			arrayIdsCertificadoFace.retainAll(arrayIdsNombre);
		}
		if (hasTapas) {
			arrayIdsTapas.retainAll(arrayIdsNombre);
		}
		if (hasCerveza) {
			arrayIdsCerveza.retainAll(arrayIdsNombre);
		}
		if (hasRestaurante) {
			arrayIdsRestaurante.retainAll(arrayIdsNombre);
		}
		if (hasPrecio) {
			arrayIdsPrecio.retainAll(arrayIdsNombre);
		}
		if (hasPuntuacion) {
			arrayIdsPuntuacion.retainAll(arrayIdsNombre);
		}		
		if (hasPorcentaje_GF) {
			arrayIdsPorcentaje_GF.retainAll(arrayIdsNombre);
		}
		
		// The response is the name-match list alone; without nombre it is an empty list.
		total = arrayIdsNombre;
		return total;
	}
	
	// Collects the entries of array1 whose id also appears in array2.
	public List<RestaurantEntity> compareArrays(List<RestaurantEntity> array1, List<RestaurantEntity> array2 ) {
		List<RestaurantEntity> common = new ArrayList<RestaurantEntity>();
		
		// Runs array1.size() × array2.size() comparisons. An entry is added once per matching id
		// in array2, so duplicate ids there repeat it. The output keeps array1's order.
		for(int i = 0; i < array1.size(); i++) {
			for(int j = 0; j < array2.size(); j++) {
				Long id1 = array1.get(i).getId_restaurante();
				Long id2 = array2.get(j).getId_restaurante();
				// Objects.equals makes two null ids count as equal.
				if(Objects.equals(id1, id2)) {
					common.add(array1.get(i));
				}
			}
		}
		return common;
	}
}
