/*
 * Serves read-only JSON endpoints under /api over restaurant rows fetched through the repository.
 * /all returns every row, /one returns the row with id 0, and /search filters rows by any query
 * parameters given. Each /search parameter that is present runs its own repository finder. That
 * finder's result is intersected by id with the running total, so the given filters combine as
 * AND. compareArrays performs each intersection and keeps the order of its first list.
 */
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
	@Autowired
    ApplicationRepository applicationRepository;
	
	/**
	 * Returns the raw list from findAll, so the JSON array follows the repository's row order.
	 */
	@GetMapping("/all")
    public List getAll() {
    	return applicationRepository.findAll();
    }
	
	@GetMapping("/one")
    public RestaurantEntity getOne() {
    	// Optional.get throws NoSuchElementException when no row has id 0, so the request fails
    	// instead of returning null.
    	return applicationRepository.findById(0L).get();
    }
	/**
	 * Every parameter is optional, and an absent one arrives as null and is skipped. For example,
	 * ?tapas=true&precio=2 returns only rows found by both findByTapas(true) and findByPrecio(2).
	 * A request with no parameters returns every row.
	 */
	@RequestMapping(value="/search", method=RequestMethod.GET)
    public @ResponseBody List<RestaurantEntity> getByAttr(@RequestParam(value="nombre", required=false) String nombre,
    		@RequestParam(value="certificado_face", required=false) Boolean certificado_face,
    		@RequestParam(value="tapas", required=false) Boolean tapas,
    		@RequestParam(value="cerveza", required=false) Boolean cerveza,
    		@RequestParam(value="restaurante", required=false) Boolean restaurante,
    		@RequestParam(value="precio", required=false) Integer precio,
    		@RequestParam(value="puntuacion", required=false) Integer puntuacion,
    		@RequestParam(value="porcentaje_gluten_free", required=false) Integer porcentaje_gluten_free) {
    	List<RestaurantEntity> arrayIdsNombre = new ArrayList<RestaurantEntity>();
    	List<RestaurantEntity> arrayIdsCertificadoFace = new ArrayList<RestaurantEntity>();
    	List<RestaurantEntity> arrayIdsTapas = new ArrayList<RestaurantEntity>();
    	List<RestaurantEntity> arrayIdsCerveza = new ArrayList<RestaurantEntity>();
    	List<RestaurantEntity> arrayIdsRestaurante = new ArrayList<RestaurantEntity>();
    	List<RestaurantEntity> arrayIdsPrecio = new ArrayList<RestaurantEntity>();
    	List<RestaurantEntity> arrayIdsPuntuacion = new ArrayList<RestaurantEntity>();
    	List<RestaurantEntity> arrayIdsPorcentaje_GF = new ArrayList<RestaurantEntity>();
    	// Seeding with every row makes each filter narrow the result rather than build it up, and
    	// lets an empty filter set return everything.
    	List<RestaurantEntity> total = applicationRepository.findAll();
    	// These flags record which filters ran.
    	Boolean hasNombre = false;
    	Boolean hasCertificadoFace = false;
    	Boolean hasTapas = false;
    	Boolean hasCerveza = false;
    	Boolean hasRestaurante = false;
    	Boolean hasPrecio = false;
    	Boolean hasPuntuacion = false;
    	Boolean hasPorcentaje_GF = false;
    	
    	// total starts as every row; each filter that is given narrows it to the rows it also matches.
    	if(nombre != null) {
    		arrayIdsNombre = applicationRepository.findByNombre(nombre);
    		hasNombre = true;
    		total = compareArrays(total, arrayIdsNombre);
    	}
    	if(certificado_face != null) {
    		arrayIdsCertificadoFace = applicationRepository.findByCertificadoFace(certificado_face);
    		hasCertificadoFace = true;
    		total = compareArrays(total, arrayIdsCertificadoFace);
    	}
    	if(tapas != null) {
    		arrayIdsTapas = applicationRepository.findByTapas(tapas);
    		hasTapas = true;
    		total = compareArrays(total, arrayIdsTapas);
    	}
    	if(cerveza != null) {
    		arrayIdsCerveza = applicationRepository.findByCerveza(cerveza);
    		hasCerveza = true;
    		total = compareArrays(total, arrayIdsCerveza);
    	}
    	if(restaurante != null) {
    		arrayIdsRestaurante = applicationRepository.findByRestaurante(restaurante);
    		hasRestaurante = true;
    		total = compareArrays(total, arrayIdsRestaurante);
    	}
    	if(precio != null) {
    		arrayIdsPrecio = applicationRepository.findByPrecio(precio);
    		hasPrecio = true;
    		total = compareArrays(total, arrayIdsPrecio);
    	}
    	if(puntuacion != null) {
    		arrayIdsPuntuacion = applicationRepository.findByPuntuacion(puntuacion);
    		hasPuntuacion = true;
    		total = compareArrays(total, arrayIdsPuntuacion);
    	}
    	if(porcentaje_gluten_free != null) {
    		arrayIdsPorcentaje_GF = applicationRepository.findByPorcentaje_GF(porcentaje_gluten_free);
    		hasPorcentaje_GF = true;
    		total = compareArrays(total, arrayIdsPorcentaje_GF);
    	}
    	
    	if(hasCertificadoFace) {
    		arrayIdsCertificadoFace.retainAll(arrayIdsNombre);
    	}
    	if(hasTapas) {
    		arrayIdsTapas.retainAll(arrayIdsNombre);
    	}
    	if(hasCerveza) {
    		arrayIdsCerveza.retainAll(arrayIdsNombre);
    	}
    	if(hasRestaurante) {
    		arrayIdsRestaurante.retainAll(arrayIdsNombre);
    	}
    	if(hasPrecio) {
    		arrayIdsPrecio.retainAll(arrayIdsNombre);
    	}
    	if(hasPuntuacion) {
    		arrayIdsPuntuacion.retainAll(arrayIdsNombre);
    	}
    	if(hasPorcentaje_GF) {
    		arrayIdsPorcentaje_GF.retainAll(arrayIdsNombre);
    	}
    	// Because compareArrays keeps its first list's order, the result follows findAll's order,
    	// filtered.
    	return total;
    }
    
    /**
     * Returns each element of array1 whose id matches an element of array2, checking every pair,
     * so the cost is size1 × size2. For example, array1 ids [1, 2, 3] and array2 ids [3, 1] give
     * [1, 3]. If either list is empty, the result is empty. An element is added once per match, so
     * an id repeated in array2 repeats in the output.
     */
    public List<RestaurantEntity> compareArrays(List<RestaurantEntity> array1, List<RestaurantEntity> array2 ) {
   	 List<RestaurantEntity> common = new ArrayList<RestaurantEntity>();
		 for(int i = 0; i < array1.size(); i++) {
			 for(int j = 0; j < array2.size(); j++) {
				 Long id1 = array1.get(i).getId_restaurante();
				 Long id2 = array2.get(j).getId_restaurante();
				 // Objects.equals compares the Long values, whereas == would compare boxed
				 // references, which can differ for equal ids outside the small cached range. It
				 // also treats two null ids as equal.
				 if(Objects.equals(id1, id2)) {
					 common.add(array1.get(i));
				 }
			 }
		 }
		 return common;
   }
}
