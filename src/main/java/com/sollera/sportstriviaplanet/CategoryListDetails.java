package com.sollera.sportstriviaplanet;

//Class which has only getter and setter functions 

public class CategoryListDetails {
	
	/**
	 * Holds a drawable resource id, as MainActivity sets it from R.drawable values.
	 */
	private int cat_image;
	private String cat_name;

	public String getName() {
		return cat_name;
	}
 
	
	public void setName(String name) {
		cat_name = name;
	}
	
	public int getImage() {
		return cat_image;
	}
 
	public void setImage(int image) {
		cat_image = image;
	}

}
